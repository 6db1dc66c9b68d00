/*
 * Wraps the visibility state of a dialog, so callers can close the dialog without handling the
 * state themselves.
 */
package unnamed;

/**
 * The dialog the main screen has open: dismiss() hides it by clearing the state that shows it.
 */
public final class DialogHandle {
    public final MutableState visible;

    public DialogHandle(MutableState visible) {
        this.visible = visible;
    }

    public final void dismiss() {
        visible.setValue(Boolean.FALSE);
    }
}
