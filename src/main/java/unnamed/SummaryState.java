/*
 * An immutable pair that keeps the saved tags next to the comment count they came from.
 */
package unnamed;

import java.util.List;

/** The latest saved AI summary of a series: comment count it was based on and its tags. */
public final class SummaryState {
    public final int baseCount;
    public final List tags;

    public SummaryState(int baseCount, List tags) {
        this.baseCount = baseCount;
        this.tags = tags;
    }
}
