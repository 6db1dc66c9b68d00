package unnamed;

import java.util.Map;

/**
 * Holds the measured result, and places children when dispatch runs.
 */
public final class PageRenderer implements LayoutResult {
    public final int attributes;
    public final UnaryFunction output;
    public final int position;
    public final Map attributesMap;
    public final LayoutHost host;
    public final UnaryFunction sink;
    public final MeasureTracker tracker;

    @Override
    public final Map getAttributes() {
        return this.attributesMap;
    }

    @Override
    public final void dispatch() {
        LookaheadNode lookaheadNode;
        LayoutNode layoutNode = this.host.layoutNode;
        boolean lookahead = this.tracker.isLookahead();
        if (lookahead && (lookaheadNode = layoutNode.nodeChain.innerNode.lookahead) != null) {
            this.output.invoke(lookaheadNode.placementScope);
        } else {
            this.output.invoke(layoutNode.nodeChain.innerNode.placementScope);
        }
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final UnaryFunction getSink() {
        return this.sink;
    }

    @Override
    public final int getLayoutId() {
        return this.attributes;
    }

    public PageRenderer(int attributes, int position, Map attributesMap, UnaryFunction sink, MeasureTracker tracker, LayoutHost host, UnaryFunction output) {
        this.attributes = attributes;
        this.position = position;
        this.attributesMap = attributesMap;
        this.sink = sink;
        this.tracker = tracker;
        this.host = host;
        this.output = output;
    }
}
