/*
 * Immutable snapshot of a series' collection progress read back from the log database. It has the
 * same shape as SeriesCollectorState's comments, seen, count, scoreSum and cursor: used texts in
 * order, all seen texts, count, score sum and paging cursor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/** A series' collection state restored from the log database. */
public final class SessionState {
    public final ArrayList<String> usedTexts;
    public final HashSet<String> seenTexts;
    public final int count;
    public final double scoreSum;
    public final String cursor;

    public SessionState(ArrayList<String> usedTexts, HashSet<String> seenTexts, int count, double scoreSum, String cursor) {
        this.usedTexts = usedTexts;
        this.seenTexts = seenTexts;
        this.count = count;
        this.scoreSum = scoreSum;
        this.cursor = cursor;
    }
}
