/*
 * A no-argument action whose behaviour is chosen by tag. first and second hold what that tag
 * needs: the activity and a series for tags 0, 2 and 3, or a back callback and a detail flag for
 * tag 1. get performs the action and returns Unit.
 */
package unnamed;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;

/**
 * The log viewer's actions without arguments. Tag 0 opens a series (its log is loaded on a new
 * thread), tag 1 is the back press of a series page (closes the AI detail when it is open,
 * otherwise leaves the page), tag 2 leaves the opened series, tag 3 refreshes the series list.
 */
public final class BackLambda implements ValueProvider {
    public final byte tag;
    public final Object first;
    public final Object second;

    /**
     * Tag-1 constructor: first is the callback run when no detail is open, second is the detail
     * flag.
     */
    public BackLambda(ValueProvider onBack, MutableState showDetail, byte tag) {
        this.tag = tag;
        this.first = onBack;
        this.second = showDetail;
    }

    public BackLambda(LogViewerActivity activity, ReaderParams topic, byte tag) {
        this.tag = tag;
        this.first = activity;
        this.second = topic;
    }

    @Override
    public final Object get() {
        switch (this.tag) {
            case 0: {
                LogViewerActivity activity = (LogViewerActivity) this.first;
                // Like refreshStatus, only one load runs at a time.
                if ((Boolean) activity.loading.getValue()) {
                    break;
                }
                activity.loading.setValue(Boolean.TRUE);
                // A previous error is cleared so it is not shown over the new load.
                activity.errorMessage.setValue(null);
                new Thread(new DispatchRunnable(activity, this.second, (byte) 2)).start();
                break;
            }
            case 1: {
                MutableState showDetail = (MutableState) this.second;
                if ((Boolean) showDetail.getValue()) {
                    showDetail.setValue(Boolean.FALSE);
                } else {
                    ((ValueProvider) this.first).get();
                }
                break;
            }
            case 2:
                ((LogViewerActivity) this.first).openedSeries.setValue(null);
                break;
            // Every tag other than 0, 1 and 2 lands here and refreshes, not only 3.
            default:
                ((LogViewerActivity) this.first).refreshStatus();
                break;
        }
        return Unit.INSTANCE;
    }
}
