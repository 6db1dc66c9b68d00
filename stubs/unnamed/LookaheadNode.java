// Stand-in for androidx.compose.ui.node.LookaheadDelegate / NodeCoordinator (only the members this project calls).
package unnamed;

public class LookaheadNode {
    public LookaheadNode lookahead;
    public Object placementScope;
}
