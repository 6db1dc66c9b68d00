/*
 * A composable body that chooses the screen by whether state is null: a ScreenState renders the
 * activity's topicPage with its topic and content, and null renders mainScreen. Each branch sits
 * in its own replace group under its own key, so switching screens replaces the group instead of
 * reusing the other branch's slots. tag is not read.
 */
package unnamed;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;

/** Content of the log viewer's root surface: the opened series, or the main screen. */
public final class SurfaceContentLambda implements SuspendAction {
    public final byte tag;
    public final ScreenState state;
    public final LogViewerActivity activity;

    public SurfaceContentLambda(ScreenState state, LogViewerActivity activity, byte tag) {
        this.state = state;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ComposerRuntime composer = (ComposerRuntime) composerObj;
        int changed = ((Number) changedObj).intValue();
        // The body runs unless the low two flag bits equal 2 and the composer agrees to skip.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ScreenState opened = this.state;
            if (opened != null) {
                composer.startReplaceGroup(-1409375030);
                // Back from the series page closes it and shows the list again.
                Object remembered = composer.rememberedValue();
                // The back lambda captures only the activity. It is created on first composition
                // and reused afterwards, never rebuilt.
                if (remembered == EmptySlot.INSTANCE) {
                    remembered = new BackLambda(this.activity, null, (byte) 2);
                    composer.updateRememberedValue(remembered);
                }
                this.activity.topicPage(opened.topic, opened.content, (ValueProvider) remembered, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1408982119);
                this.activity.mainScreen(composer, 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
