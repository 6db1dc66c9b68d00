// Stand-in for androidx.compose.runtime.snapshots.Snapshot.Companion (only the members this project calls).
package unnamed;

public final class SnapshotRegistry {
    public static SnapshotFrame current() {
        // This is always null, while Compose's Snapshot.current falls back to the global snapshot
        // and is never null.
        return null;
    }
}
