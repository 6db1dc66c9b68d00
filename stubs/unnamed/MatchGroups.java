// Stand-in for kotlin.text.MatcherMatchResult.groups (only the members this project calls).
package unnamed;

import java.util.regex.MatchResult;

public final class MatchGroups {
    public final MatchResult result;

    public MatchGroups(MatchResult result) {
        this.result = result;
    }

    /** Group index, or null when that group did not take part in the match. */
    public MatchGroup get(int index) {
        if (result.start(index) < 0) {
            return null;
        }
        return new MatchGroup(result.group(index), new IndexRange(result.start(index), result.end(index) - 1));
    }
}
