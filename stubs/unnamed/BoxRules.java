// Stand-in for androidx.compose.foundation.layout.BoxKt measure policies (a FrameLayout) (only the members this project calls).
package unnamed;

public final class BoxRules {
    public static final LayoutRule box = new LayoutRule() {
    };

    public static LayoutRule boxRule(AlignmentSpec alignment, boolean propagateMinConstraints) {
        // Alignment and propagateMinConstraints are ignored, unlike Compose, which picks a policy
        // for each alignment.
        return box;
    }
}
