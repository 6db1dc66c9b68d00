// Stand-in for kotlin.text.StringsKt (only the members this project calls).
package unnamed;

public final class StringHelpers {
    public static CharSequence trim(String text) {
        // Java's trim strips only chars up to U+0020, while Kotlin's trim also strips other
        // Unicode whitespace.
        return text.trim();
    }

    public static String take(int n, String text) {
        return text.length() <= n ? text : text.substring(0, n);
    }

    public static boolean isBlank(String text) {
        return text.trim().isEmpty();
    }

    public static int lastIndexOf(String text, char c) {
        return text.lastIndexOf(c);
    }

    // Bit 2 of defaults (4) defaults startIndex to 0, bit 3 (8) ignoreCase to false.
    public static int indexOfChar(String text, char c, int startIndex, int defaults) {
        return text.indexOf(c, (defaults & 2) != 0 ? 0 : startIndex);
    }

    public static int indexOf(String text, String other, int startIndex, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.indexOf(other, startIndex);
        }
        for (int i = Math.max(0, startIndex); i + other.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }
}
