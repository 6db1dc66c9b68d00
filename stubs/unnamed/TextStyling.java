// Stand-in for androidx.compose.ui.text.TextStyle (only the members this project calls).
package unnamed;

public class TextStyling {
    /** Font size in sp (0 = not set). */
    public float fontSizeSp;
    /** A packed Compose colour, or 16 (Color.Unspecified). */
    public long color = 16L;
    public boolean bold;

    public TextStyling() {
    }

    public TextStyling(float fontSizeSp, boolean bold) {
        this.fontSizeSp = fontSizeSp;
        this.bold = bold;
    }
}
