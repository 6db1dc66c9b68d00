// Stand-in for androidx.compose.foundation.text.selection.LocalTextSelectionColors (default: the theme's primary).
package unnamed;

public final class SelectionColorsLocals {
    /**
     * Foundation's own default for this local is one fixed colour pair; this one follows the
     * theme's primary.
     */
    public static final LocalKey LocalTextSelectionColors = new LocalKey(composer -> {
        long primary = ((ColorPalette) composer.consume(ThemeLocals.COLORS)).primary;
        return new SelectionColors(primary, ColorConstants.withAlpha(0.4F, primary));
    });
}
