// Stand-in for androidx.compose.material3.ColorSchemeKt (LocalColorScheme, ColorScheme.fromToken). The local's value
// wraps the theme's ColorPalette (ThemeLocals.COLORS), so text field colours follow the app theme.
package unnamed;

public final class ColorSchemes {
    public static final LocalKey LocalColorScheme = new LocalKey(composer -> {
        ColorPalette palette = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        return new AppColorScheme(palette);
    });

    public static long fromToken(AppColorScheme scheme, ColorToken token) {
        ColorPalette p = scheme.palette;
        switch (token) {
            case Background:
                return p.background;
            case OnSurface:
                return p.onSurface;
            case OnSurfaceVariant:
                return p.onSurfaceVariant;
            case Outline:
            // OutlineVariant gives outline here, while material3 reads the scheme's own
            // outlineVariant.
            case OutlineVariant:
                return p.outline;
            case Primary:
                return p.primary;
            case PrimaryContainer:
                return p.bannerBackground;
            case Surface:
                return p.surface;
            case SurfaceContainer:
                return p.surfaceContainer;
            case Error:
                return p.error;
            default:
                return p.onSurface;
        }
    }
}
