// Stand-in for androidx.compose.runtime.SnapshotMutableIntStateImpl (only the members this project calls).
package unnamed;

public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
