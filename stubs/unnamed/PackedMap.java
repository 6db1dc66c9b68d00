// Stand-in for androidx.collection.MutableScatterMap (only the members this project calls).
package unnamed;

public class PackedMap {
    public long[] metadata = new long[0];
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];

    public void removeValueAt(int index) {
        // Clears only key and value, leaving metadata and size, unlike androidx.
        this.keys[index] = null;
        this.values[index] = null;
    }
}
