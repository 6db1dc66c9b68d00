// Stand-in for androidx.compose.ui.platform.GraphicsLayerOwnerLayer (only the members this project calls).
package unnamed;

public final class RenderLayer implements NodeLayer {
    public float[] getMatrix() {
        return null;
    }
}
