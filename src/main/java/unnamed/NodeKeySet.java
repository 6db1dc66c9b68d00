/*
 * Set view over a NodeStorage. Iteration walks the storage with a NodeIterator, and size reads its
 * count field at each call.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class NodeKeySet extends AbstractSet {
    public final NodeStorage source;

    public NodeKeySet(NodeStorage source) {
        super();
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new NodeIterator(this.source);
    }

    @Override
    public final int size() {
        return this.source.count;
    }
}
