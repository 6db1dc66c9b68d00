// Stand-in for androidx.compose.ui.graphics.Color (boxed colour value, Color.Transparent, Color.copy(alpha)).
// Colours are packed as ComposeUtils.color packs them (ARGB in the upper 32 bits).
package unnamed;

public final class ColorConstants {
    public static final long TRANSPARENT = ComposeUtils.color(0x00000000L);
    public static final int DEFAULT_HASH = 0;

    public final long value;

    public ColorConstants(long value) {
        this.value = value;
    }

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) {
        int argb = ColorUtils.toColorInt(color);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ComposeUtils.color(((long) a << 24) | (argb & 0x00FFFFFFL));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorConstants && ((ColorConstants) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
