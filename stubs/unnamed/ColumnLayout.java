// Stand-in for androidx.compose.foundation.layout.ColumnKt (columnMeasurePolicy) (only the members this project calls).
package unnamed;

public class ColumnLayout {
    public static ColumnMeasurePolicy measurePolicy(Object arrangement, Object alignment, ComposerRuntime composer,
            int changed) {
        return new ColumnMeasurePolicy(arrangement, alignment);
    }
}
