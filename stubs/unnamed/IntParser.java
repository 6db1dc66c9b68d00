// Stand-in for kotlin.text.StringsKt.toIntOrNull (only the members this project calls).
package unnamed;

public final class IntParser {
    private IntParser() {
    }

    /** The decimal int in text, or null when text is not one (or does not fit an int). */
    public static Integer parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
