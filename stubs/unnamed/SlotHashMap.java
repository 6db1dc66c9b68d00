// Stand-in for androidx.collection.MutableScatterMap (its raw arrays; empty here) (only the members this project calls).
package unnamed;

public final class SlotHashMap {
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    public long[] metadata = new long[0];
}
