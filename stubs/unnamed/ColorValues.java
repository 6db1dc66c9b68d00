// Stand-in for androidx.compose.ui.graphics.Color's companion constants (only the members this project calls).
package unnamed;

public final class ColorValues {
    /** Color.Black as a packed ARGB colour value (0xFF000000 shifted into the upper 32 bits). */
    public static final long defaultColor = 0xFF000000L << 32;

    private ColorValues() {
    }
}
