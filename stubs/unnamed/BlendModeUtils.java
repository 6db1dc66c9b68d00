// Stand-in for an R8-merged holder of unrelated statics (only the members this project calls).
package unnamed;

import android.graphics.BlendMode;

public class BlendModeUtils {
    public static BlendMode toBlendMode(int mode) {
        // Any mode gives SRC_OVER in this stub, whereas Compose maps each blend mode to its
        // matching android BlendMode.
        return BlendMode.SRC_OVER;
    }

    public static ComposeModifier applyModifier(ComposeModifier modifier, Function1 onDraw) {
        return modifier;
    }

    /** ShapeKeyTokens.CornerMedium (the card shape token). */
    public static final Object CARD_SHAPE = "CornerMedium";
    /** Card elevation tokens (dp). */
    public static final float DEFAULT_WIDTH = 0f;
    public static final float DEFAULT_HEIGHT = 0f;

    public static void addSuppressed(Throwable error, Throwable cause) {
        if (error != cause) {
            error.addSuppressed(cause);
        }
    }

    /** kotlin.io closeFinally: closes, keeping the first failure. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }

    /** KeyEvent.key: the key code shifted as Compose packs it. */
    public static long keyOf(android.view.KeyEvent event) {
        return ((long) event.getKeyCode()) << 32;
    }

    /** A material3 header button: content (a composable Function2) inside a clickable row. */
    public static void renderHeader(ValueProvider onClick, ComposeModifier modifier, boolean enabled, Object a1,
            Object a2, Object a3, Object a4, Object content, ComposerRuntime composer, int changed) {
        composer.startReplaceGroup(-1567382591);
        // The enabled argument is ignored, so the row is always clickable, unlike a material3
        // button, which takes no clicks when enabled is false.
        composer.startViewNode(() -> new android.widget.LinearLayout(composer.context),
                Modifiers.clickable(Modifiers.base(modifier), true, null, onClick, 15));
        ComposableLambda.call3(content, null, composer, 0);
        composer.endViewNode();
        composer.endGroup(false);
    }

    /** ColumnScope.AnimatedVisibility: the content while visible (no animation). */
    public static void renderSwitch(Object scope, Object visible, Object modifier, Object enter, Object exit,
            Object label, Object content, ComposerRuntime composer, int changed) {
        composer.startReplaceGroup(-1132405912);
        if (Boolean.TRUE.equals(visible)) {
            composer.startViewNode(() -> new android.widget.LinearLayout(composer.context), Sizes.FILL);
            ComposableLambda.call3(content, null, composer, 0);
            composer.endViewNode();
        }
        composer.endGroup(false);
    }
}
