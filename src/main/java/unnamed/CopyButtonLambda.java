/*
 * Restart block for LogViewerActivity.copyButton. It keeps every argument of the first call so
 * that the composer can later re-run that composable on its own.
 */
package unnamed;

import android.content.Context;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;

/** Restarts LogViewerActivity.copyButton with the same arguments (tag 0 after an empty text, 1 otherwise). */
public final class CopyButtonLambda implements SuspendAction {
    /**
     * The tag is only recorded; invoke does not read it.
     */
    public final byte tag;
    public final LogViewerActivity activity;
    public final String text;
    public final Context context;
    public final String label;
    public final int changed;
    public final int defaults;

    public CopyButtonLambda(LogViewerActivity activity, String text, Context context, String label, int changed, int defaults,
            byte tag) {
        this.tag = tag;
        this.activity = activity;
        this.text = text;
        this.context = context;
        this.label = label;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // changed | 1 sets bit 0, the bit the composables here pass first to shouldExecute. The
        // incoming changedFlags are not passed on.
        this.activity.copyButton(this.text, this.context, this.label, (ComposerRuntime) composer, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }
}
