// Stand-in for androidx.compose.ui.text.ParagraphInfo (only the members this project calls).
package unnamed;

public class ParagraphInfo {
    public TextParagraph paragraph;
    public float top;

    public int toLocalIndex(int index) {
        // Unchanged here; Compose subtracts the paragraph's start index.
        return index;
    }
}
