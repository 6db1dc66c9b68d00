/*
 * Recomposition callback for a series card: when the card's scope is invalidated, invoke calls
 * topicCard again with the captured series, click handler and change flags.
 */
package unnamed;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;

/** Restarts LogViewerActivity.topicCard with the same arguments. */
public final class CardRestartLambda implements SuspendAction {
    public final byte tag;
    public final LogViewerActivity activity;
    public final ReaderParams topic;
    public final ValueProvider onClick;
    public final int changed;

    public CardRestartLambda(LogViewerActivity activity, ReaderParams topic, ValueProvider onClick, int changed, byte tag) {
        this.tag = tag;
        this.activity = activity;
        this.topic = topic;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Bit 0 is forced on so the restarted call executes instead of skipping; the flags passed
        // to invoke are ignored.
        this.activity.topicCard(this.topic, this.onClick, (ComposerRuntime) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
