// Stand-in for androidx.compose.runtime.SlotWriter (only the members this project calls).
package unnamed;

public final class SlotTable {
    public Object[] slots = new Object[0];

    public int slotIndex(int index) {
        return index;
    }
}
