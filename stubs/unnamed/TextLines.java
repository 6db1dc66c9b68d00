// Stand-in for kotlin.text line helpers: the comment text with its line breaks replaced (only the members this project calls).
package unnamed;

public final class TextLines {
    private TextLines() {
    }

    /** Every run of CR/LF characters becomes one replacement character. */
    public static String toSingleLine(String text, char replacement) {
        return text.replaceAll("[\\r\\n]+", String.valueOf(replacement));
    }
}
