/*
 * Mutable record of one series' comment collection and AI summarising. comments, seen and count
 * grow as pages are read, cursor and hasMore track host paging, and status, message and tags hold
 * the latest AI outcome. The fields are public and unsynchronized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Collection and AI state of one series, kept in CommentSummarizer.summaryCache. */
public final class SeriesCollectorState {
    public final String seriesId;
    /** Series title (may be null); sent to the AI with the comments. */
    public String title;
    /** Comments handed to the AI, in collection order. */
    public final List comments = new ArrayList();
    /** Every distinct comment text seen, used or dropped. */
    public final HashSet seen = new HashSet();
    /** Distinct comments counted (used or dropped). */
    public int count;
    /** Sum of the scores of the counted comments. */
    public double scoreSum;
    /** Latest AI tags (TagCount), null before the first summary. */
    public List tags;
    /**
     * A new series starts IDLE.
     */
    public LoadState status = LoadState.IDLE;
    public String message;
    /** Host paging cursor of the next page; null at the start and after the last page. */
    public String cursor;
    /**
     * Starts true so the first page is requested; cursor alone cannot tell "not begun" from
     * "finished", because both are null.
     */
    public boolean hasMore = true;

    public SeriesCollectorState(String seriesId, String title) {
        this.seriesId = seriesId;
        this.title = title;
    }
}
