// Stand-in for androidx.compose.runtime.DerivedSnapshotState (recomputed on every read) (only the members this project calls).
package unnamed;

public final class DerivedState implements ValueState {
    public final ValueProvider calculation;
    public final SharedConstants policy;

    public DerivedState(ValueProvider calculation, SharedConstants policy) {
        this.calculation = calculation;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        // The policy is never consulted; DerivedSnapshotState uses it to compare results.
        return calculation.get();
    }
}
