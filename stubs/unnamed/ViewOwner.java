// Stand-in for androidx.compose.ui.platform.AndroidComposeView (only the members this project calls).
package unnamed;

public final class ViewOwner {
    /**
     * Always null, unlike AndroidComposeView, whose focus owner is never null.
     */
    public Object getFocusOwner() {
        return null;
    }
}
