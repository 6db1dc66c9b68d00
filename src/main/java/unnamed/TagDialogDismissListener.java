/*
 * Clears the shared CommentSummarizer.hostRef when the dialog it was built for closes.
 */
package unnamed;

import android.content.DialogInterface;

import java.lang.ref.Reference;

/** Forgets the dismissed tag dialog, unless another dialog has been opened since. */
public final class TagDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CommentTagDialog dialog;

    public TagDialogDismissListener(CommentTagDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        Reference ref = CommentSummarizer.hostRef;
        // The identity check leaves a newer dialog registered if this one is dismissed after that
        // dialog opened. An already-cleared reference, whose get() returns null, is also left
        // alone.
        if (ref != null && ref.get() == dialog) {
            CommentSummarizer.hostRef = null;
        }
    }
}
