// Stand-in for androidx.compose.ui.node.LayoutNode / LazyLayoutSemanticsModifierNode (only the members this project calls).
package unnamed;

public class LayoutNode extends ModifierNode {
    public ValueProvider owner;
    public NodeCallback callback;
    public ScaleValue scale;
    public boolean enabled;
    public LayoutNode lookaheadRoot;
    public LayoutNode nodeChain;
    public LookaheadNode innerNode;

    public LayoutNode(ValueProvider owner, NodeCallback callback, ScaleValue scale, boolean enabled) {
        this.owner = owner;
        this.callback = callback;
        this.scale = scale;
        this.enabled = enabled;
    }

    /**
     * Does nothing here; Compose's LayoutNode requests a lookahead pass.
     */
    public void markDirtyLookahead() {
    }
}
