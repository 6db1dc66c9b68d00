// Stand-in for androidx.compose.material3.Text as HongGuoHelpers names it (TextViews.text) (only the members this project calls).
package unnamed;

public final class TextRenderer {
    private TextRenderer() {
    }

    public static void render(String text, ComposeModifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Function1 onTextLayout, TextStyle style, ComposerRuntime composer,
            int changed, int changed1, int defaults) {
        // onTextLayout gets the TextView after each layout, where material3 passes a
        // TextLayoutResult.
        TextViews.text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, decoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
