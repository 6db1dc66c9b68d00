// Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy: a vertical LinearLayout (only the members this project calls).
package unnamed;

public class ColumnMeasurePolicy implements MeasurePolicy {
    public final Object arrangement;
    public final Object alignment;

    public ColumnMeasurePolicy(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public int viewKind() {
        return UiNode.KIND_COLUMN;
    }

    @Override
    public int gravity() {
        return Alignments.gravityOf(alignment);
    }
}
