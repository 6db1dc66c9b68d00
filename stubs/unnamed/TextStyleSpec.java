// Stand-in for androidx.compose.ui.text.TextStyle (colour, font size and line height only) (only the members this project calls).
package unnamed;

public final class TextStyleSpec {
    /** 16 is Color.Unspecified, and TextUnit.Unspecified is 0 here. */
    public static final long UNSPECIFIED_COLOR = 16L;
    public final long color;
    public final long fontSize;
    public final long lineHeight;

    /** The synthetic default constructor: bit 0 of defaults omits color, bit 1 fontSize, bit 17 lineHeight. */
    public TextStyleSpec(long color, long fontSize, Object fontWeight, long letterSpacing, int textAlign, long lineHeight,
            int defaults) {
        // fontWeight, letterSpacing and textAlign are dropped here, while Compose keeps them.
        this.color = (defaults & 1) != 0 ? UNSPECIFIED_COLOR : color;
        this.fontSize = (defaults & 2) != 0 ? 0L : fontSize;
        this.lineHeight = (defaults & 0x20000) != 0 ? 0L : lineHeight;
    }

    public long color() {
        return color;
    }

    /** Values set in other win; unspecified ones keep this style's. */
    public TextStyleSpec merge(TextStyleSpec other) {
        if (other == null) {
            return this;
        }
        // Only color, fontSize and lineHeight carry over, while Compose's merge also carries
        // weight, spacing, alignment and the rest.
        return new TextStyleSpec(other.color != UNSPECIFIED_COLOR ? other.color : color,
                other.fontSize != 0L ? other.fontSize : fontSize, null, 0L, 0,
                other.lineHeight != 0L ? other.lineHeight : lineHeight, 0);
    }
}
