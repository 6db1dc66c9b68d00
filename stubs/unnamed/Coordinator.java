// Stand-in for androidx.compose.ui.node.NodeCoordinator (only the members this project calls).
package unnamed;

public final class Coordinator {
    public UiNode layoutNode;

    public boolean isTransparent() {
        // Always false here; NodeCoordinator reports true under a zero-alpha layer.
        return false;
    }
}
