// Stand-in for androidx.compose.ui.text.platform.AndroidParagraphIntrinsics (only the members this project calls).
package unnamed;

import java.util.List;

public class TextIntrinsics {
    public final String text;

    /**
     * Only the text is kept; style, spans, placeholders, fonts and density are ignored here.
     */
    public TextIntrinsics(String text, ModifierState style, List spanStyles, List placeholders, LocalContext fontFamilyResolver, DensityScale density) {
        this.text = text;
    }

    public void compute() {
    }
}
