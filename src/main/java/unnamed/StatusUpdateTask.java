/*
 * A Runnable with two modes, chosen by the constructor and told apart in run by whether dialog is
 * null. The summarizer mode finds the open dialog through CommentSummarizer.hostRef. If that
 * dialog's key matches seriesId, it passes the update on with the comment count and hasMore read
 * from the captured state. The dialog mode writes the status text and sets the visibility and
 * enabled state of the load-more and retry buttons.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;

/**
 * Main-thread status updates. Made by CommentSummarizer.updateStatus (status, message, state,
 * seriesId): forwards to the open tag dialog when it shows that series. Made by
 * CommentTagDialog.postUpdate (dialog, status, message, comment count, has more): sets the status
 * line and the buttons.
 */
public final class StatusUpdateTask implements Runnable {
    public final CommentTagDialog dialog;
    public final LoadState status;
    public final String message;
    public final SeriesCollectorState state;
    public final String seriesId;
    public final int commentCount;
    public final boolean hasMore;

    public StatusUpdateTask(LoadState status, String message, SeriesCollectorState state, String seriesId) {
        this.dialog = null;
        this.status = status;
        this.message = message;
        this.state = state;
        this.seriesId = seriesId;
        this.commentCount = 0;
        this.hasMore = false;
    }

    public StatusUpdateTask(CommentTagDialog dialog, LoadState status, String message, int commentCount, boolean hasMore) {
        this.dialog = dialog;
        this.status = status;
        this.message = message;
        this.state = null;
        this.seriesId = null;
        this.commentCount = commentCount;
        this.hasMore = hasMore;
    }

    @Override
    public final void run() {
        if (dialog == null) {
            Reference ref = CommentSummarizer.hostRef;
            CommentTagDialog open = ref != null ? (CommentTagDialog) ref.get() : null;
            // Updates for another series, or with no dialog open, are dropped.
            if (open != null && Checks.areEqual(open.key, seriesId)) {
                open.postUpdate(status, message, state.comments.size(), state.hasMore);
            }
            return;
        }
        // Without a status view, nothing is updated, not even the buttons.
        if (dialog.statusView == null) {
            return;
        }
        dialog.statusView.setText(dialog.highlightScore(message == null ? "" : message));
        // While collecting or waiting for the AI, both buttons are disabled. Example: ERROR with
        // commentCount 0 hides load more and shows an enabled retry. ERROR with 5 comments and
        // hasMore true shows both, with load more enabled.
        boolean busy = status == LoadState.COLLECTING || status == LoadState.AI_PENDING;
        boolean error = status == LoadState.ERROR;
        // With nothing collected yet, an error is only retried; "load more" has nothing to continue.
        dialog.loadMoreBtn.setVisibility(error && commentCount == 0 ? View.GONE : View.VISIBLE);
        dialog.loadMoreBtn.setEnabled(!busy && hasMore);
        dialog.retryBtn.setVisibility(error ? View.VISIBLE : View.GONE);
        dialog.retryBtn.setEnabled(!busy);
    }
}
