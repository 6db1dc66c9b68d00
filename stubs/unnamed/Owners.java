// Stand-in for androidx.compose.ui.node.LayoutNodeKt.requireOwner (only the members this project calls).
package unnamed;

public final class Owners {
    public static Object require(LayoutTreeNode n) {
        // Always null here; Compose returns the owner or throws.
        return null;
    }
}
