// Stand-in for kotlin.coroutines.CoroutineContext (only the members this project calls).
package unnamed;

public interface CoroutineScopeHolder {
    /** The element with this key, or null. */
    default Object get(Object key) {
        return null;
    }

    /** This context without the element of this key. */
    default CoroutineScopeHolder minusKey(Object key) {
        return this;
    }

    /** This context with the other's elements added. */
    default CoroutineScopeHolder plus(Object other) {
        // Other replaces this wholesale; CoroutineContext.plus merges both elements.
        return other instanceof CoroutineScopeHolder ? (CoroutineScopeHolder) other : this;
    }
}
