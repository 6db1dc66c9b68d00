// Stand-in for androidx.compose.ui.text.input.TransformedText (transformed text and its offset mapping).
package unnamed;

public final class TransformedText {
    public final AnnotatedText text;
    public final Object offsetMapping;

    public TransformedText(AnnotatedText text, Object offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }
}
