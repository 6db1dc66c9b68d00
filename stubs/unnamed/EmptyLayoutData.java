// Stand-in for androidx.compose.runtime.internal.ThreadMap (only the members this project calls).
package unnamed;

public final class EmptyLayoutData {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public EmptyLayoutData(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }
}
