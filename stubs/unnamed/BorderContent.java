// Stand-in for androidx.compose.foundation.text.modifiers.TextStringSimpleElement (only the members this project calls).
package unnamed;

/**
 * Equality here is object identity, unlike Compose's TextStringSimpleElement, which compares its
 * fields in equals.
 */
public final class BorderContent implements ComposeModifier {
    public final String text;
    public final TextStyle style;
    public final LocalContext fontFamilyResolver;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;

    public BorderContent(String text, TextStyle style, LocalContext fontFamilyResolver, int overflow, boolean softWrap,
            int maxLines, int minLines) {
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }
}
