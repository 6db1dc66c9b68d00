// Stand-in for androidx.compose.runtime.EffectsKt.DisposableEffect(key1, effect) (only the members this project calls).
// The effect runs after the pass in which the call site (or a new key) first appears; what it returns,
// when it is a Runnable, runs when the call site leaves the composition or the key changes.
package unnamed;

public final class EffectRunner {
    private EffectRunner() {
    }

    public static void run(Object key, Function1 effect, ComposerRuntime composer) {
        composer.startReplaceGroup(-1371986847);
        boolean keyChanged = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (keyChanged || remembered == EmptySlot.INSTANCE) {
            Running running = new Running(effect);
            composer.updateRememberedValue(running);
            composer.afterPass(running);
        }
        composer.endGroup(false);
    }

    /** One started effect: its dispose action runs when it is forgotten. */
    public static final class Running implements Runnable, ComposerRuntime.Forgettable {
        public final Function1 effect;
        public Object onDispose;
        public boolean forgotten;

        public Running(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void run() {
            if (!forgotten) {
                onDispose = effect.invoke(this);
            }
        }

        @Override
        public void onForgotten() {
            forgotten = true;
            Object dispose = onDispose;
            onDispose = null;
            // Non-Runnable results are dropped silently, while Compose's effect must end in
            // onDispose, whose block always runs.
            if (dispose instanceof Runnable) {
                ((Runnable) dispose).run();
            }
        }
    }
}
