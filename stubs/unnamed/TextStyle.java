// Stand-in for androidx.compose.ui.text.TextStyle as HongGuoHelpers names it (font size and weight, read by TextViews) (only the members this project calls).
package unnamed;

public class TextStyle extends TextStyling {
    public TextStyle() {
    }

    public TextStyle(float fontSizeSp, boolean bold) {
        super(fontSizeSp, bold);
    }
}
