// Stand-in for kotlin.text.MatchGroup (only the members this project calls).
package unnamed;

public final class MatchGroup {
    public final String value;
    public final IndexRange range;

    public MatchGroup(String value, IndexRange range) {
        this.value = value;
        this.range = range;
    }
}
