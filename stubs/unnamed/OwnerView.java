// Stand-in for androidx.compose.ui.platform.AndroidComposeView (only the members this project calls).
package unnamed;

public final class OwnerView {
    public FrameTreeScheduler getRectManager() {
        return null;
    }

    public void measureAndLayout(boolean b) {
    }

    public OwnerView.SemanticsOwner getSemanticsOwner() {
        // Null here, unlike Compose's view, which always has a semantics owner.
        return null;
    }

    public static final class SemanticsOwner {
        public Object rootNode() {
            return null;
        }
    }
}
