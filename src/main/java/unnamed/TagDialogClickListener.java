/*
 * One listener class for all three buttons, with kind choosing the action. Any kind above 1 counts
 * as retry.
 */
package unnamed;

import android.view.View;

/** Buttons of CommentTagDialog: 0 close, 1 "继续加载" (next batch), 2 "重试". */
public final class TagDialogClickListener implements View.OnClickListener {
    public final CommentTagDialog dialog;
    public final byte kind;

    public TagDialogClickListener(CommentTagDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                // Load more defers entirely to requestSummary for the dialog's series key.
                CommentSummarizer.requestSummary(dialog.key);
                return;
            default: {
                // Retry: with nothing collected yet, collect again; otherwise ask the AI again.
                String seriesId = dialog.key;
                SeriesCollectorState state = (SeriesCollectorState) CommentSummarizer.summaryCache.get(seriesId);
                // Retry does nothing without a cache entry, or while a collect or an AI call is
                // running. This keeps repeated taps from queuing parallel work.
                if (state == null || state.status == LoadState.COLLECTING || state.status == LoadState.AI_PENDING) {
                    return;
                }
                if (state.comments.isEmpty()) {
                    // Both retry paths are handed to CommentSummarizer.worker rather than run
                    // inside onClick.
                    CommentSummarizer.worker.execute(new TaskRunnable(seriesId, (byte) 10));
                } else {
                    CommentSummarizer.worker.execute(new LogRunnable(seriesId, null, (byte) 0));
                }
                return;
            }
        }
    }
}
