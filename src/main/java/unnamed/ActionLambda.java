/*
 * One class stands for several small callbacks, chosen by kind. As a Runnable it does nothing for
 * any kind. As a composable body (invoke) it draws a single text button whose click handler flips
 * the captured MutableState. The handler is remembered in the composer slot and rebuilt only when
 * the state object changes.
 */
package unnamed;

/**
 * An R8 lambda group. Kinds 2 and 3: a dialog's button that closes it (the captured Boolean
 * state goes false). Kind 11: FrameTreeScheduler's flush runnable (library, does nothing here).
 */
public final class ActionLambda implements SuspendAction, Runnable {
    public final byte kind;
    public final Object captured;

    public ActionLambda(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final void run() {
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Bit 0 of changed forces execution; when the low two bits equal 2 nothing may have
        // changed, the composer may skip, and skipToGroupEnd keeps its structure in step.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // captured must be a MutableState for any kind that reaches invoke, or this cast
            // throws.
            MutableState state = (MutableState) captured;
            boolean stateChanged = composer.changed(state);
            Object onClick = composer.rememberedValue();
            // EmptySlot marks a first composition with nothing remembered yet; a new
            // StateChangeLambda is stored then, or when the captured state differs from the one
            // seen before.
            if (stateChanged || onClick == EmptySlot.INSTANCE) {
                onClick = new StateChangeLambda(state, (byte) 17);
                composer.updateRememberedValue(onClick);
            }
            // Kind 2 confirms a help badge's dialog, kind 3 closes the settings help dialog.
            TextComposable.textButton(kind == 2 ? "\u77e5\u9053\u4e86" : "\u5173\u95ed", (ValueProvider) onClick, true,
                    null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
