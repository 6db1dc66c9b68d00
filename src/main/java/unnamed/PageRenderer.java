/*
 * Carries a measured layout's id, position, attribute map and output sink, all returned as given
 * to the constructor. On dispatch it runs the stored placement block against the host layout
 * node's inner placement scope.
 */
package unnamed;

import java.util.Map;

public final class PageRenderer implements LayoutResult {
    public final int layoutId;
    public final UnaryFunction placementBlock;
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
        // During a lookahead pass, placement goes into the inner node's lookahead scope when one
        // exists. Otherwise, including a lookahead pass without a lookahead node, the regular
        // placement scope is used.
        if (lookahead && (lookaheadNode = layoutNode.nodeChain.innerNode.lookahead) != null) {
            this.placementBlock.invoke(lookaheadNode.placementScope);
        } else {
            this.placementBlock.invoke(layoutNode.nodeChain.innerNode.placementScope);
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
        return this.layoutId;
    }

    public PageRenderer(int layoutId, int position, Map attributesMap, UnaryFunction sink, MeasureTracker tracker, LayoutHost host, UnaryFunction placementBlock) {
        this.layoutId = layoutId;
        this.position = position;
        this.attributesMap = attributesMap;
        this.sink = sink;
        this.tracker = tracker;
        this.host = host;
        this.placementBlock = placementBlock;
    }
}
