// Stand-in for androidx.compose.foundation.layout.BoxKt (only the members this project calls).
package unnamed;

public final class BoxLayouts {
    public static MeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        // This stub gives null, where Compose returns a box measure policy.
        return null;
    }
}
