// Stand-in for androidx.compose.animation.core.SpringSpec; R8 also merged material3 statics into this
// name (MotionSchemeKeyTokens value lookup, TextFieldDefaults.DecorationBox) (only the members this project calls).
package unnamed;

public class SpringSpec {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    /** MotionScheme value for a key: the stand-in does not animate. */
    public static FiniteSpec springFor(MotionKey key, ComposerRuntime composer) {
        return null;
    }

    /**
     * TextFieldDefaults.DecorationBox: the label and the inner field (composable Function2s) in a
     * column; placeholder/supporting when given.
     */
    public static void decorationBox(String value, Object innerTextField, Object labelPosition, Object label,
            Object placeholder, Object supporting, boolean singleLine, boolean enabled, boolean isError,
            Object interactionSource, Object padding, FieldColors colors, Object container, ComposerRuntime composer,
            int changed, int changed1) {
        // The colours, padding, container, error and enabled flags, label position and interaction
        // source are ignored here, while material3 uses them to style and place the slots.
        composer.startReplaceGroup(-1421950390);
        composer.startViewNode(() -> {
            android.widget.LinearLayout l = new android.widget.LinearLayout(composer.context);
            l.setOrientation(android.widget.LinearLayout.VERTICAL);
            return l;
        }, Sizes.FILL);
        ComposableLambda.call2(label, composer, 0);
        ComposableLambda.call2(innerTextField, composer, 0);
        if (value == null || value.isEmpty()) {
            ComposableLambda.call2(placeholder, composer, 0);
        }
        ComposableLambda.call2(supporting, composer, 0);
        composer.endViewNode();
        composer.endGroup(false);
    }
}
