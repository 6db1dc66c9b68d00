// Stand-in for kotlinx.coroutines.internal.Segment (only the members this project calls).
package unnamed;

public abstract class LockFreeNode extends LinkedSegment {
    public final long index;
    private volatile boolean removed;

    public LockFreeNode(long index) {
        this.index = index;
    }

    public boolean isClosed() {
        return removed;
    }

    /**
     * Only sets a flag; kotlinx's Segment.remove also unlinks the node from its neighbours.
     */
    public void remove() {
        removed = true;
    }
}
