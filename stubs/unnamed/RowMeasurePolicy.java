// Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy: a horizontal LinearLayout (only the members this project calls).
package unnamed;

public class RowMeasurePolicy implements MeasurePolicy {
    public final Object arrangement;
    public final Object alignment;

    public RowMeasurePolicy(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public int viewKind() {
        return UiNode.KIND_ROW;
    }

    @Override
    public int gravity() {
        return Alignments.gravityOf(alignment);
    }
}
