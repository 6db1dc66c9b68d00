// Stand-in for androidx.compose.ui.graphics.colorspace.Rgb (only the members this project calls).
package unnamed;

public class ColorSpaceLayer extends LayerData {
    public final String bounds;
    public final float[] pivot;
    public final WhitePoint colorSpace;
    public final float[] matrix;
    public final Object alpha;
    public final Object radius;
    public final float offsetX;
    public final float offsetY;
    public final Object offsetZ;
    public final int id;

    public ColorSpaceLayer(String bounds, float[] pivot, WhitePoint colorSpace, float[] matrix, Object alpha, Object radius,
            float offsetX, float offsetY, Object offsetZ, int id) {
        super(12884901888L);
        this.bounds = bounds;
        this.pivot = pivot;
        this.colorSpace = colorSpace;
        this.matrix = matrix;
        this.alpha = alpha;
        this.radius = radius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.id = id;
    }
}
