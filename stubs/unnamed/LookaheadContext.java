// Stand-in for androidx.compose.ui.node.NodeCoordinator / LayoutCoordinates (only the members this project calls).
package unnamed;

public class LookaheadContext {
    /** The coordinator's scope facts. */
    public static final class ScopeInfo {
        public boolean isReady;
    }

    /** A measured rectangle. */
    public static final class Area {
        public final long size;

        public Area(long size) {
            this.size = size;
        }

        public long size() {
            return size;
        }
    }

    public NodeLayer layer;
    public LookaheadContext wrapped;
    /** The next coordinator outward: the node's outer one, then the parent's inner one. */
    public LookaheadContext wrappedBy;
    /** IntOffset, packed. */
    public long position;
    public LayoutTreeNode layoutNode;
    public final ScopeInfo info = new ScopeInfo();

    public ScopeInfo scopeInfo() {
        return info;
    }

    public Area measureIn(LookaheadContext other, boolean clip) {
        return new Area(0L);
    }

    /**
     * Empty here; NodeCoordinator.invalidateLayer invalidates its layer, or the wrapping
     * coordinator's when it has none.
     */
    public void invalidateLayer() {
    }
}
