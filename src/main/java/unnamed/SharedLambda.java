/*
 * Two unrelated composable callbacks share this class, and kind picks which one runs. Each
 * constructor fills only the fields its kind uses and leaves the rest null or zero. Kind 14
 * replays renderInfoBanner. Every other kind draws a text button whose click handler is remembered
 * by the composer.
 */
package unnamed;

/**
 * An R8 lambda group. Kind 16: the help dialog's confirm button. Kind 14: the restart block of
 * HongGuoHelpers.renderInfoBanner.
 */
public final class SharedLambda implements SuspendAction {
    public final byte kind;
    public final MutableState state;
    /** Captured with kind 16 (the screen's launcher-icon callback); the confirm button only closes. */
    public final Function1 callback;
    public final int changed;
    public final String title;
    public final ContentSlot content;

    public SharedLambda(MutableState state, Function1 callback, byte kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.changed = 0;
        this.title = null;
        this.content = null;
    }

    public SharedLambda(byte kind, int changed, String title, ContentSlot content) {
        this.kind = kind;
        this.state = null;
        this.callback = null;
        this.changed = changed;
        this.title = title;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedArg) {
        if (kind == 14) {
            HongGuoHelpers.renderInfoBanner(title, content, (ComposerRuntime) composerObject, changed | 1);
            return Unit.INSTANCE;
        }
        // Kind 16: the help dialog's confirm button; it closes the dialog.
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        int flags = ((Number) changedArg).intValue();
        // The body runs unless the low two flag bits equal 2 and the composer agrees to skip. A
        // skipped body calls skipToGroupEnd so the slot table stays in step.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            boolean stateChanged = composer.changed(state);
            Object onClick = composer.rememberedValue();
            // The handler is rebuilt only on first composition (EmptySlot) or when a different
            // state object is passed. Otherwise the same one is reused.
            if (stateChanged || onClick == EmptySlot.INSTANCE) {
                // StateChangeLambda kind 18 sets the state to false, which closes the dialog.
                onClick = new StateChangeLambda(state, (byte) 18);
                composer.updateRememberedValue(onClick);
            }
            TextComposable.textButton("\u77e5\u9053\u4e86", (ValueProvider) onClick, true, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
