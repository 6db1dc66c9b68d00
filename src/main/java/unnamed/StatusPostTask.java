package unnamed;

/** Posted to the main thread during the initial collect: shows the progress text as COLLECTING. */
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
        CommentSummarizer.updateStatus(seriesId, LoadState.COLLECTING, status);
    }
}
