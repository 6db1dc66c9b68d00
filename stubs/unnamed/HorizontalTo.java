// Stand-in for androidx.compose.ui.graphics.vector.PathNode.HorizontalTo.
package unnamed;

public final class HorizontalTo extends PathNode {
    public final float x;

    public HorizontalTo(float x) {
        this.x = x;
    }
}
