// Stand-in for androidx.compose.material3.SurfaceKt (only the members this project calls).
package unnamed;

public final class SurfaceUtils {
    /**
     * Elevation is ignored here and the colour comes back unchanged, while material3 tints a
     * surface colour by its tonal elevation.
     */
    public static long surfaceColor(long color, float elevation, ComposerRuntime composer) {
        return color;
    }

    public static ComposeModifier surface(ComposeModifier modifier, BrushHolder border, long backgroundColor, ShapeHolder shape, float shadowElevation) {
        return modifier;
    }
}
