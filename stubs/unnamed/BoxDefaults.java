// Stand-in for androidx.compose.foundation.layout.BoxKt box measure policies (only the members this project calls).
package unnamed;

public final class BoxDefaults {
    private BoxDefaults() {
    }

    /**
     * maybeCachedBoxMeasurePolicy. A box aligned other than top-start holds its children in a
     * LinearLayout with that gravity, which places a single child as the aligned Box does.
     */
    public static MeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        // The propagateMinConstraints argument is ignored, unlike Compose's Box, which passes
        // minimum constraints on to its children when it is true.
        final int gravity = Alignments.gravityOf(alignment);
        return new MeasurePolicy() {
            @Override
            public int viewKind() {
                return gravity == -1 ? UiNode.KIND_BOX : UiNode.KIND_ROW;
            }

            @Override
            public int gravity() {
                return gravity;
            }
        };
    }
}
