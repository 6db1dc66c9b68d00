// Stand-in for kotlin.coroutines.CombinedContext (left context plus one element; only what this project calls).
package unnamed;

public final class CombinedContext implements CoroutineScopeHolder {
    public final CoroutineScopeHolder left;
    public final ContextElement element;

    /** The decompiled callers pass (element, left). */
    public CombinedContext(ContextElement element, CoroutineScopeHolder left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public Object get(Object key) {
        // Always null here; Kotlin searches element, then left, for the key.
        return null;
    }

    @Override
    public CoroutineScopeHolder minusKey(Object key) {
        return this;
    }

    @Override
    public CoroutineScopeHolder plus(Object context) {
        return this;
    }
}
