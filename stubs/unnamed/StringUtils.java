// Stand-in for kotlin.text.StringsKt and other R8-merged string statics (only the members this project calls).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** indexOf$default(s, ch, startIndex, ignoreCase=false, mask). */
    public static int indexOf(String s, char ch, int startIndex, int mask) {
        return s.indexOf(ch, startIndex);
    }

    public static int lastIndexOf(String s, char ch) {
        return s.lastIndexOf(ch);
    }

    public static boolean isNullOrBlank(String s) {
        return s == null || s.chars().allMatch(c -> Character.isWhitespace(c) || Character.isSpaceChar(c));
    }

    /** split(s, delimiters): the parts between any of the delimiter chars, empty parts kept. */
    public static List<String> split(String s, char[] delimiters) {
        ArrayList<String> out = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            for (char d : delimiters) {
                if (c == d) {
                    out.add(s.substring(start, i));
                    start = i + 1;
                    break;
                }
            }
        }
        out.add(s.substring(start));
        return out;
    }

    /** kotlin trim(): drops leading and trailing whitespace (Character.isWhitespace or space chars). */
    public static CharSequence trim(String s) {
        int a = 0;
        int b = s.length();
        while (a < b && isKotlinWhitespace(s.charAt(a))) {
            a++;
        }
        while (b > a && isKotlinWhitespace(s.charAt(b - 1))) {
            b--;
        }
        return s.substring(a, b);
    }

    private static boolean isKotlinWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static String trimEnd(String s, char ch) {
        int b = s.length();
        while (b > 0 && s.charAt(b - 1) == ch) {
            b--;
        }
        return s.substring(0, b);
    }

    /** take(n): the first n characters (StringsKt.take). */
    public static String truncate(int n, String s) {
        // A negative n throws StringIndexOutOfBoundsException here, where Kotlin's take throws
        // IllegalArgumentException.
        return s.length() <= n ? s : s.substring(0, n);
    }
}
