/*
 * Copies the values from a background load out of two ValueRef holders into the activity's states.
 * A null result leaves the current series or list as it was.
 */
package unnamed;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;

/**
 * Applies the result of a log-viewer load on the UI thread. Tag 0 (a series log) opens the series
 * when it loaded; tag 1 (the series list) replaces the list when it loaded. Either way the error,
 * null on success, is shown and loading ends.
 */
public final class UiUpdateTask implements Runnable {
    public final byte tag;
    public final LogViewerActivity activity;
    public final ValueRef result;
    public final ValueRef error;

    public UiUpdateTask(LogViewerActivity activity, ValueRef result, ValueRef error, byte tag) {
        this.tag = tag;
        this.activity = activity;
        this.result = result;
        this.error = error;
    }

    @Override
    public final void run() {
        LogViewerActivity logViewerActivity = this.activity;
        Object value = this.result.value;
        if (this.tag == 0) {
            if (value != null) {
                logViewerActivity.openedSeries.setValue(value);
            }
        } else if (value != null) {
            logViewerActivity.seriesList.setValue(value);
        }
        // Runs for both tags even when the result is null, so a success clears the old error and
        // loading always ends.
        logViewerActivity.errorMessage.setValue(this.error.value);
        logViewerActivity.loading.setValue(Boolean.FALSE);
    }
}
