// Stand-in for kotlin.text.MatcherMatchResult.groupValues (only the members this project calls).
package unnamed;

import java.util.AbstractList;
import java.util.regex.MatchResult;

public final class GroupValueList extends AbstractList<String> {
    public final MatchResult result;

    public GroupValueList(MatcherMatchResult match) {
        this.result = match.matcher;
    }

    @Override
    public String get(int index) {
        String value = result.group(index);
        return value == null ? "" : value;
    }

    @Override
    public int size() {
        return result.groupCount() + 1;
    }
}
