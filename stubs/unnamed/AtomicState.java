// Stand-in for kotlinx.coroutines.flow.MutableStateFlow (only the members this project calls).
package unnamed;

public final class AtomicState {
    private Object value;

    public AtomicState(Object value) {
        this.value = value;
    }

    public synchronized Object getValue() {
        return value;
    }

    public synchronized boolean compareAndSet(Object expect, Object update) {
        // Identity test; MutableStateFlow compares with equals.
        if (value != expect) {
            return false;
        }
        value = update;
        return true;
    }
}
