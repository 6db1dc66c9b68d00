// Stand-in for androidx.compose.ui.graphics.colorspace.WhitePoint (only the members this project calls).
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** XYZ of the point with Y = 1 (WhitePoint.toXyz). */
    public float[] toArray() {
        return new float[]{x / y, 1.0F, ((1.0F - x) - y) / y};
    }
}
