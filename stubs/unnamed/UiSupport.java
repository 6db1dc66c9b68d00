// Stand-in for androidx.compose.runtime.Updater and material3 Scaffold, as LogViewerActivity names them
// (only the members this project calls).
package unnamed;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class UiSupport {
    public static void update(NodeSetter setter, ComposerRuntime composer, Object value) {
        composer.applyToNode(setter, value);
    }

    public static void updateKeyHash(ComposerRuntime composer, int hash, NodeSetter setter) {
        composer.applyToNode(setter, hash);
    }

    public static void applyUpdate(ComposerRuntime composer, Object hook) {
        composer.applyToNode(hook, null);
    }

    /** The zero insets the scaffold content gets (PaddingValues). */
    public static final class NoPadding implements PaddingSpec {
        public static final NoPadding INSTANCE = new NoPadding();
    }

    /**
     * Scaffold: a column filling the screen with the top bar, the content (taking the rest of the
     * height) and the floating action button at the end. topBar/fab are composable Function2s,
     * content a Function3 taking the padding. containerColor 0 means the theme's background.
     */
    public static void scaffold(ComposeModifier modifier, Object topBar, Object bottomBar, Object snackbarHost,
            Object fab, int fabPosition, long containerColor, long contentColor, Object insets, Object content,
            ComposerRuntime composer, int changed, int changed1) {
        composer.startReplaceGroup(-1219521777);
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        // Both 0 and 16 are read as no colour and give the theme background.
        long background = containerColor == 0L || containerColor == 16L ? colors.background : containerColor;
        composer.startViewNode(() -> {
            LinearLayout l = new LinearLayout(composer.context);
            l.setOrientation(LinearLayout.VERTICAL);
            return l;
        }, Modifiers.background(Sizes.FILL_SIZE, background, null).then(Modifiers.base(modifier)));
        if (topBar != null) {
            composer.startViewNode(() -> new FrameLayout(composer.context), Sizes.FILL);
            ComposableLambda.call2(topBar, composer, 0);
            composer.endViewNode();
        }
        composer.startViewNode(() -> new FrameLayout(composer.context),
                Sizes.FILL.then(new WeightElement(1f, true)));
        // The content always gets zero padding because the bars sit in their own rows of the
        // column. A material3 Scaffold places the bars over the content and passes their heights
        // and the window insets as content padding. snackbarHost, fabPosition, contentColor and
        // insets are never read here.
        ComposableLambda.call3(content, NoPadding.INSTANCE, composer, 0);
        composer.endViewNode();
        if (bottomBar != null) {
            composer.startViewNode(() -> new FrameLayout(composer.context), Sizes.FILL);
            ComposableLambda.call2(bottomBar, composer, 0);
            composer.endViewNode();
        }
        if (fab != null) {
            composer.startViewNode(() -> new FrameLayout(composer.context),
                    Modifiers.padding(new Modifiers.Align(Gravity.END), 16f, 16f, 16f, 16f));
            ComposableLambda.call2(fab, composer, 0);
            composer.endViewNode();
        }
        composer.endViewNode();
        composer.endGroup(false);
    }
}
