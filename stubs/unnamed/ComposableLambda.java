// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl (only the members this project calls).
// It runs its block (a Function2/3/4 whose last two arguments are composer and changed flags) inside
// a restart group keyed by `key`.
package unnamed;

public class ComposableLambda implements SuspendAction, ComposeLambda, QuadFunction, ContentSlot, SlotContent {
    public final int key;
    public final boolean tracked;
    public Object block;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** Calls `content` (a composable Function2, or null) with the composer and changed flags. */
    public static void call2(Object content, ComposerRuntime composer, int changed) {
        if (content instanceof SuspendAction) {
            ((SuspendAction) content).invoke(composer, changed);
        }
    }

    /** Calls `content` (a composable Function3, or null) with one argument, the composer and flags. */
    public static void call3(Object content, Object arg, ComposerRuntime composer, int changed) {
        if (content instanceof ComposeLambda) {
            ((ComposeLambda) content).invoke(arg, composer, changed);
        } else if (content instanceof SuspendAction) {
            ((SuspendAction) content).invoke(composer, changed);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerRuntime c = (ComposerRuntime) composer;
        c.startRestartGroup(key);
        // A block of another shape is skipped here; Compose casts the block and throws when it
        // does not fit.
        if (block instanceof SuspendAction) {
            ((SuspendAction) block).invoke(c, changed);
        }
        c.endRestartGroup().block = this;
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object a, Object composer, Object changed) {
        ComposerRuntime c = (ComposerRuntime) composer;
        c.startRestartGroup(key);
        if (block instanceof ComposeLambda) {
            ((ComposeLambda) block).invoke(a, c, changed);
        } else if (block instanceof SuspendAction) {
            ((SuspendAction) block).invoke(c, changed);
        }
        // Unlike Compose, which registers a restart for every arity, only the two-argument form
        // sets the scope's block.
        c.endRestartGroup();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object a, Object b, Object composer, Object changed) {
        ComposerRuntime c = (ComposerRuntime) composer;
        c.startRestartGroup(key);
        if (block instanceof QuadFunction) {
            ((QuadFunction) block).invoke(a, b, c, changed);
        }
        c.endRestartGroup();
        return Unit.INSTANCE;
    }
}
