// Stand-in for kotlinx.collections.immutable TrieNode (a plain map underneath) (only the members this project calls).
package unnamed;

public final class TrieNode {
    public final java.util.Map entries;

    public TrieNode(java.util.Map entries) {
        this.entries = entries;
    }

    // Returns a node without key, this node when key is absent, or null when it becomes empty.
    public TrieNode remove(int hash, int shift, Object key) {
        // hash and shift are never read: this stub finds the key with a map lookup, where the real
        // trie walks the hash bits level by level.
        if (!entries.containsKey(key)) {
            return this;
        }
        java.util.HashMap copy = new java.util.HashMap(entries);
        copy.remove(key);
        return copy.isEmpty() ? null : new TrieNode(copy);
    }
}
