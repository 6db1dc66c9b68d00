// Stand-in for androidx.compose.runtime.Invalidation (only the members this project calls).
package unnamed;

public final class IndexedEntry {
    public int key;

    public IndexedEntry(int key) {
        this.key = key;
    }
}
