/*
 * Runs one of two jobs, chosen by kind, on whatever thread executes it; any kind other than 0
 * counts as a title update.
 */
package unnamed;

/**
 * Worker-thread tasks taking a series id and a text. Kind 0: ask the AI again for all collected
 * comments (the dialog's retry). Kind 1: store a newly reported series title.
 */
public final class LogRunnable implements Runnable {
    public final String seriesId;
    public final String text;
    public final byte kind;

    public LogRunnable(String seriesId, String text, byte kind) {
        this.seriesId = seriesId;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            CommentSummarizer.runAiSummary(seriesId, null);
            return;
        }
        // The title goes first to the in-memory map, then to the cached collector state if one
        // exists, then to the database, so later reads see it everywhere.
        TagLoader.titles.put(seriesId, text);
        SeriesCollectorState state = (SeriesCollectorState) CommentSummarizer.summaryCache.get(seriesId);
        if (state != null) {
            state.title = text;
        }
        LogStore.updateSeriesName(seriesId, text);
    }
}
