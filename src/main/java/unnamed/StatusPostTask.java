/*
 * When this runs, it re-reads the series entry in CommentSummarizer.summaryCache. It reports the
 * captured message only while that entry still says COLLECTING.
 */
package unnamed;

/**
 * Posted to the main thread during the initial collect: shows the progress text as COLLECTING,
 * unless the collect has already moved on (the worker may finish before the main thread runs this).
 */
public final class StatusPostTask implements Runnable {
    public final String status;
    public final String seriesId;
    public final byte kind;

    public StatusPostTask(String status, String seriesId, byte kind) {
        this.status = status;
        this.seriesId = seriesId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SeriesCollectorState state = (SeriesCollectorState) CommentSummarizer.summaryCache.get(seriesId);
        // A missing entry, or a status that has already moved past COLLECTING, drops the message.
        // This way an old progress text never overwrites a newer status.
        if (state != null && state.status == LoadState.COLLECTING) {
            CommentSummarizer.updateStatus(seriesId, LoadState.COLLECTING, status);
        }
    }
}
