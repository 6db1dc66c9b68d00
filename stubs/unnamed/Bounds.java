// Stand-in for androidx.compose.ui.geometry.Rect (only the members this project calls).
package unnamed;

public final class Bounds {
    public static final Bounds zero = new Bounds(0.0F, 0.0F, 0.0F, 0.0F);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Packs left into the high and top into the low 32 bits.
    public long topLeft() {
        return (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
    }
}
