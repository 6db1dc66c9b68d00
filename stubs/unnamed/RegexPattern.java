// Stand-in for kotlin.text.Regex (only the members this project calls).
package unnamed;

import java.util.regex.Pattern;

public final class RegexPattern {
    public final Pattern nativePattern;

    public RegexPattern(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }
}
