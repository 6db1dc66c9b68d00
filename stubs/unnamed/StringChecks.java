// Stand-in for kotlin.text.ScreenFloatValueRegEx (String.toFloatOrNull's check; only the members this project calls).
package unnamed;

import java.util.regex.Pattern;

public final class StringChecks {
    /**
     * Unlike Kotlin's check, this rejects NaN, Infinity, hex forms and surrounding spaces.
     */
    private static final Pattern FLOAT = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?[fFdD]?");

    private StringChecks() {
    }

    public static boolean isFloat(String text) {
        return text != null && FLOAT.matcher(text).matches();
    }
}
