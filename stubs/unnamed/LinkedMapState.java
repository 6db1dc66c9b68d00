// Stand-in for kotlinx.collections.immutable PersistentOrderedSet (only the members this project calls).
package unnamed;

public final class LinkedMapState {
    public final Object first;
    public final Object last;
    public final HashTrieMap map;

    public LinkedMapState(Object first, Object last, HashTrieMap map) {
        this.first = first;
        this.last = last;
        this.map = map;
    }
}
