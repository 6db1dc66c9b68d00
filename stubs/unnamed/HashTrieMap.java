// Stand-in for kotlinx.collections.immutable PersistentHashMap (a plain copied map underneath) (only the members this project calls).
package unnamed;

public final class HashTrieMap {
    public static final HashTrieMap EMPTY = new HashTrieMap(new TrieNode(new java.util.HashMap()), 0);
    public final TrieNode root;
    public final int size;

    public HashTrieMap(TrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    public Object get(Object key) {
        return root == null ? null : root.entries.get(key);
    }

    public HashTrieMap put(Object key, Object value) {
        // Copies every entry on each put, while a persistent trie shares the nodes a put leaves
        // unchanged.
        java.util.HashMap copy = root == null ? new java.util.HashMap() : new java.util.HashMap(root.entries);
        copy.put(key, value);
        return new HashTrieMap(new TrieNode(copy), copy.size());
    }
}
