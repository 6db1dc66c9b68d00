// Stand-in for kotlin.coroutines.EmptyCoroutineContext.
package unnamed;

public final class EmptyContext implements CoroutineScopeHolder {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public CoroutineScopeHolder minusKey(Object key) {
        return this;
    }

    @Override
    public CoroutineScopeHolder plus(Object context) {
        return (CoroutineScopeHolder) context;
    }
}
