// Stand-in for androidx.compose.material3.ColorScheme (only the members this project calls).
// Colours are packed Compose colours (ARGB in the upper 32 bits); defaults are a light Material scheme.
package unnamed;

public class ColorPalette {
    public long primary = ComposeUtils.color(0xFF6750A4L);
    public long onPrimary = ComposeUtils.color(0xFFFFFFFFL);
    public long background = ComposeUtils.color(0xFFFEF7FFL);
    public long onBackground = ComposeUtils.color(0xFF1D1B20L);
    public long surface = ComposeUtils.color(0xFFFEF7FFL);
    public long onSurface = ComposeUtils.color(0xFF1D1B21L);
    public long surfaceContainer = ComposeUtils.color(0xFFF3EDF7L);
    public long surfaceVariant = ComposeUtils.color(0xFFE7E0ECL);
    public long onSurfaceVariant = ComposeUtils.color(0xFF49454FL);
    public long outline = ComposeUtils.color(0xFF79747EL);
    public long error = ComposeUtils.color(0xFFB3261EL);
    /** Colour roles named by their use in HongGuoHelpers / RuleEditorLambda. */
    public long hintBackground = ComposeUtils.color(0xFFE8DEF8L);
    public long hintContent = ComposeUtils.color(0xFF1D192BL);
    public long bannerBackground = ComposeUtils.color(0xFFEADDFFL);
    public long contentColor = ComposeUtils.color(0xFF1D1B20L);

    /** The content colour readable on `background` (material3 contentColorFor). */
    public long contentColorFor(long color) {
        // Any colour other than primary or background gives onSurface here, unlike material3,
        // which gives Color.Unspecified for a colour that matches no role.
        if (color == primary) {
            return onPrimary;
        }
        if (color == background) {
            return onBackground;
        }
        return onSurface;
    }
}
