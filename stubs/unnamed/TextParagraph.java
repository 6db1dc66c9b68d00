// Stand-in for androidx.compose.ui.text.AndroidParagraph (only the members this project calls).
package unnamed;

public class TextParagraph {
    public CharSequence text;
    public TextLayoutWrapper layout;
}
