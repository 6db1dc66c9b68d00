// Stand-in for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy) (only the members this project calls).
package unnamed;

public class RowLayout {
    public static RowMeasurePolicy measurePolicy(Object arrangement, VerticalAlignment alignment, ComposerRuntime composer,
            int changed) {
        return new RowMeasurePolicy(arrangement, alignment);
    }
}
