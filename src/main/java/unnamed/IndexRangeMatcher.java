/*
 * Records the span containing a target index. matches stores start and end for the first span with
 * start ≤ target < end and returns false. It returns true for spans ending at or before the target
 * and false for spans beginning after it.
 */
package unnamed;

public final class IndexRangeMatcher implements SpanCallback {
    public final int target;
    /**
     * -1 in matchStart and matchEnd means no containing span has been seen yet.
     */
    public int matchStart = -1;
    public int matchEnd = -1;

    public IndexRangeMatcher(int target) {
        this.target = target;
    }

    @Override
    public final Object asMatcher() {
        return this;
    }

    @Override
    public final boolean matches(CharSequence sequence, int start, int end, SpanMetadata mode) {
        // Example: with target 5, the span [3,8) records 3 and 8, [0,5) returns true, and [6,9)
        // returns false without recording anything.
        if (start <= this.target && this.target < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        }
        return end <= this.target;
    }
}
