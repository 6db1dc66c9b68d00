// Stand-in for androidx.compose.ui.geometry.RectKt (only the members this project calls).
package unnamed;

public final class RectFactory {
    // offset and size are packed float pairs (x or width high, y or height low).
    public static Bounds fromOffsetAndSize(long offset, long size) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new Bounds(x, y, x + Float.intBitsToFloat((int) (size >> 32)), y + Float.intBitsToFloat((int) size));
    }
}
