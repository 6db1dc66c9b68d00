// Stand-in for androidx.compose.runtime.EffectsKt (only the members this project calls).
package unnamed;

public final class Effects {
    /**
     * Empty in this stub, so the block never runs, while Compose's LaunchedEffect launches it in a
     * coroutine.
     */
    public static void launchEffect(SuspendAction block, ComposerRuntime composer, Object key) {
    }
}
