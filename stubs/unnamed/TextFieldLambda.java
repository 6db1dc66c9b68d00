// Stand-in for androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement (only the members this project calls).
package unnamed;

public final class TextFieldLambda implements ComposeModifier {
    public final TextFieldState text;
    public final TextStyle style;
    public final LocalContext fontFamilyResolver;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;

    public TextFieldLambda(TextFieldState text, TextStyle style, LocalContext fontFamilyResolver,
            Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines) {
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }
}
