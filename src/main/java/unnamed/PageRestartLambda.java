/*
 * Re-runs one of LogViewerActivity's two page composables with the arguments captured from the
 * pass that built it. invoke receives the composer, calls detailPage when tag is 1 and topicPage
 * for any other tag, and passes the captured flags with bit 0 set; the second invoke argument is
 * ignored.
 */
package unnamed;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;

/** Restarts LogViewerActivity.topicPage (tags 0 and 2) or detailPage (tag 1) with the same arguments. */
public final class PageRestartLambda implements SuspendAction {
    public final byte tag;
    public final LogViewerActivity activity;
    public final ReaderParams topic;
    public final ReaderSource content;
    public final ValueProvider onBack;
    /**
     * Flags of the pass that created this action; every rerun hands them back with 1 ORed in.
     */
    public final int changed;

    public PageRestartLambda(LogViewerActivity activity, ReaderParams topic, ReaderSource content, ValueProvider onBack,
            int changed, byte tag) {
        this.tag = tag;
        this.activity = activity;
        this.topic = topic;
        this.content = content;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        if (this.tag == 1) {
            this.activity.detailPage(this.topic, this.content, this.onBack, (ComposerRuntime) composer, this.changed | 1);
        } else {
            this.activity.topicPage(this.topic, this.content, this.onBack, (ComposerRuntime) composer, this.changed | 1);
        }
        return Unit.INSTANCE;
    }
}
