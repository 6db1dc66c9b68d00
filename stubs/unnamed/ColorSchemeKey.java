// Stand-in for androidx.compose.material3.LocalColorScheme as AiSettingsContent names it. AiSettingsContent reads one
// colour role from it (Typography.size = onSurfaceVariant), so the value follows the theme's ColorPalette.
package unnamed;

public final class ColorSchemeKey {
    public static final ConfigKey key = new ConfigKey(composer -> {
        Typography scheme = new Typography();
        scheme.size = ((ColorPalette) composer.consume(ThemeLocals.COLORS)).onSurfaceVariant;
        return scheme;
    });
}
