// Stand-in for androidx.compose.ui.node.LayoutNode (only the members this project calls).
package unnamed;

public final class LayoutTreeNode {
    public NodeChain chain;

    public LayoutTreeNode.Delegate delegate;

    public int id;

    public boolean inRectList, needsFullUpdate, offsetFromRootDirty;

    public long lastOffset, lastSize, offsetFromRoot;

    public InputHandlerQueue getChildren() {
        // Null here; Compose's LayoutNode gives a children vector, empty when childless.
        return null;
    }

    public LayoutTreeNode getParent() {
        return null;
    }

    public boolean isAttached() {
        return false;
    }

    public static final class Delegate {
        public MeasuredItem measured;
    }
}
