// Stand-in for kotlin.text.StringsKt.replace(String, Char, Char) (only the members this project calls).
package unnamed;

public final class LineJoins {
    public static String replaceNewlines(String text, char replacement) {
        return text.replace('\n', replacement);
    }
}
