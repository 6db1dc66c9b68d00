package unnamed;

/**
 * Immutable holder for a scrollable node with its depth, its viewport bounds in window coordinates
 * and a coordinates object. All four are set once in the constructor and listed by toString.
 */
public final class ScrollCaptureCandidate {

    public final ScrollableNode node;

    public final int depth;

    public final IntBounds viewportBoundsInWindow;

    public final LookaheadContext coordinates;

    public ScrollCaptureCandidate(
            ScrollableNode node,
            int depth,
            IntBounds viewportBoundsInWindow,
            LookaheadContext coordinates
    ) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
