// Stand-in for androidx.compose.foundation.layout.Box(modifier) (only the members this project calls).
package unnamed;

import android.widget.FrameLayout;

public class BoxLayout {
    /** An empty box: a FrameLayout with the modifier applied. */
    public static void box(ComposeModifier modifier, ComposerRuntime composer, int changed) {
        composer.emitView(() -> new FrameLayout(composer.context), modifier);
    }

    public static void render(ComposeModifier modifier, ComposerRuntime composer, int changed) {
        box(modifier, composer, changed);
    }
}
