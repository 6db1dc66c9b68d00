// Stand-in for androidx.compose.runtime.snapshots.Snapshot (only the members this project calls).
package unnamed;

public abstract class SnapshotFrame {
    public static void restoreCurrent(SnapshotFrame snapshot) {
    }
}
