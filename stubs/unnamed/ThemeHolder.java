// Stand-in for androidx.compose.material3.LocalTypography as AiSettingsContent names it (its value is a ThemeState).
package unnamed;

public final class ThemeHolder {
    public static final ConfigKey key = new ConfigKey(new ThemeState());
}
