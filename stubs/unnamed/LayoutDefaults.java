// Stand-in for androidx.compose.foundation.layout.Arrangement and material3 contentColorFor (only the members this project calls).
package unnamed;

public class LayoutDefaults {
    /** Arrangement.Start / Arrangement.Top (children packed at the start, as a LinearLayout does). */
    public static final Object ARRANGE_START = "Arrangement.Start";
    public static final Object ARRANGE_TOP = "Arrangement.Top";
    public static final Object START = ARRANGE_START;
    public static final Object TOP = ARRANGE_TOP;

    public static long contentColorFor(long background, ComposerRuntime composer) {
        return ((ColorPalette) composer.consume(ThemeLocals.COLORS)).contentColorFor(background);
    }

    /** CardDefaults.cardColors(containerColor): the content colour readable on it. */
    public static ColorPair cardColors(long containerColor, ComposerRuntime composer) {
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        return new ColorPair(containerColor, colors.contentColorFor(containerColor));
    }
}
