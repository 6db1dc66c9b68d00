// Stand-in for androidx.compose.ui.geometry.MutableRect (only the members this project calls).
package unnamed;

public final class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public FloatRect() {
    }

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Moves the rect by a packed Offset (float bits of x in the high 32 bits, of y in the low 32 bits). */
    public void translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) offset);
        left += dx;
        right += dx;
        top += dy;
        bottom += dy;
    }
}
