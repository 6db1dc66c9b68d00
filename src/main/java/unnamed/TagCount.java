/*
 * An immutable value for one tag, plus a comparator that sorts tags by count, highest first.
 * Example: counts 3, 7 and 5 sort as 7, 5, 3.
 */
package unnamed;

import java.util.Comparator;

/** One AI tag: its name, how many comments mention it, and whether it is negative. */
public final class TagCount {
    /** Count descending; equal counts keep their order (sorts are stable). */
    public static final Comparator<Object> COMPARATOR = (a, b) -> Integer.compare(((TagCount) b).count, ((TagCount) a).count);

    public final String tag;
    public final int count;
    public final boolean negative;

    public TagCount(String tag, int count, boolean negative) {
        this.tag = tag;
        this.count = count;
        this.negative = negative;
    }

    /**
     * Lists all three fields in one line.
     */
    @Override
    public String toString() {
        return "TagCount(tag=" + tag + ", count=" + count + ", negative=" + negative + ")";
    }
}
