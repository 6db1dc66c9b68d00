// Stand-in for kotlin.text.MatcherMatchResult (Regex.find's result; only the members this project calls).
package unnamed;

import java.util.regex.Matcher;

public final class MatcherMatchResult {
    public final Matcher matcher;
    public final CharSequence input;
    /** Lazily made GroupValueList (group texts, "" for a group that did not match). */
    public Object groupValues;
    public final MatchGroups groups;

    public MatcherMatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.groups = new MatchGroups(matcher);
    }
}
