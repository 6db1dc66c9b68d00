// Stand-in for androidx.compose.runtime.snapshots.StateRecord / Modifier.Node (only the members this project calls).
package unnamed;

public abstract class ModifierNodeBase {
    public long snapshotId;

    public ModifierNodeBase() {
    }

    public ModifierNodeBase(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public void copyFrom(ModifierNodeBase value) {
    }

    public ModifierNodeBase copyWithTime(long snapshotId) {
        return this;
    }
}
