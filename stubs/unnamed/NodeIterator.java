// Stand-in for an iterator over the keys of a NodeStorage (only the members this project calls).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class NodeIterator implements Iterator {
    public final NodeStorage storage;

    public NodeIterator(NodeStorage storage) {
        this.storage = storage;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
