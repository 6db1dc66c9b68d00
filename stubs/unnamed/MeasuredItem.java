// Stand-in for androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate (only the members this project calls).
package unnamed;

public final class MeasuredItem {
    /**
     * Always 0; the real delegate reports the measured size.
     */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }
}
