// Stand-in for androidx.compose.material3.Text as AiSettingsContent names it (a TextView, drawn by TextViews.text).
package unnamed;

public final class TextDisplay {
    public static void text(String text, ComposeModifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, ModifierState style, ComposerRuntime composer, int changed,
            int changed1, int defaults) {
        // onTextLayout is called with the TextView after each layout, not with a TextLayoutResult
        // as in material3.
        TextViews.text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, decoration, lineHeight,
                overflow, softWrap, maxLines, minLines, (Function1) onTextLayout, style, composer, changed,
                changed1, defaults);
    }
}
