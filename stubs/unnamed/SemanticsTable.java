// Stand-in for androidx.collection.IntObjectMap of semantics nodes (only the members this project calls).
package unnamed;

public final class SemanticsTable {
    public int[] keys;

    public long[] metadata;
}
