// Stand-in for androidx.compose.material3.ColorScheme as LogStore's TextFieldDefaults code names it: the theme's colour
// roles (a ColorPalette) plus the cached default text field colours.
package unnamed;

public final class AppColorScheme {
    public final ColorPalette palette;
    public FieldColors cachedFieldColors;

    public AppColorScheme(ColorPalette palette) {
        this.palette = palette;
    }
}
