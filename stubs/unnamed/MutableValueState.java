// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl (only the members this project calls).
package unnamed;

public class MutableValueState implements MutableState {
    public Object value;
    public final EqualityPolicy policy;

    public MutableValueState(Object value, EqualityPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object value) {
        // Ignores policy, unlike Compose, which skips equivalent writes.
        this.value = value;
    }
}
