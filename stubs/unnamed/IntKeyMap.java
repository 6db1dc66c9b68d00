// Stand-in for androidx.collection.MutableIntObjectMap (only the members this project calls).
package unnamed;

public final class IntKeyMap {
    public Object[] values;

    public long[] metadata;

    public int[] keys;

    /**
     * Always false or null here; androidx.collection looks the key up.
     */
    public boolean containsKey(int k) {
        return false;
    }

    public Object get(int k) {
        return null;
    }

    public boolean contains(int k) {
        return false;
    }
}
