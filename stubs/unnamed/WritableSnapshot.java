// Stand-in for androidx.compose.runtime.snapshots.MutableSnapshot (only the members this project calls).
package unnamed;

public class WritableSnapshot extends SnapshotFrame {
    /**
     * Returns this and ignores both observers, where MutableSnapshot makes a new nested snapshot.
     */
    public WritableSnapshot takeNestedMutableSnapshot(Function1 readObserver, Function1 writeObserver) {
        return this;
    }

    public SnapshotFrame makeCurrent() {
        return this;
    }

    public WritableSnapshot apply() {
        return this;
    }

    public void check() {
    }

    public void dispose() {
    }
}
