// Stand-in for androidx.compose.material3.LocalColorScheme (only the members this project calls).
package unnamed;

public class ThemeLocals {
    public static final LocalKey COLORS = new LocalKey(new ColorPalette());
}
