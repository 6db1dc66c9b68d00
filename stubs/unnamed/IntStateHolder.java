// Stand-in for androidx.compose.runtime.ParcelableSnapshotMutableIntState (only the members this project calls).
package unnamed;

public class IntStateHolder implements MutableState {
    private int value;

    public IntStateHolder(int value) {
        this.value = value;
    }

    public int getInt() {
        return value;
    }

    public void setInt(int newValue) {
        if (value == newValue) {
            return;
        }
        // Stored directly; Compose writes the value into the current snapshot.
        value = newValue;
        ComposeHelper.scheduleRecomposition();
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        setInt(((Number) newValue).intValue());
    }
}
