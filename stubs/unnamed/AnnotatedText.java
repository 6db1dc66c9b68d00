// Stand-in for androidx.compose.ui.text.AnnotatedString (only the members this project calls).
package unnamed;

public class AnnotatedText implements CharSequence {
    public final String text;
    /** The same text, as LogStore names it. */
    public final String plain;

    public AnnotatedText(String text) {
        this.text = text;
        this.plain = text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    /**
     * Compares the text only; AnnotatedString equality also weighs its span styles, paragraph
     * styles and annotations.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof AnnotatedText && text.equals(((AnnotatedText) o).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
