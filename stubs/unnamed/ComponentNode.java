// Stand-in for the MeasurePolicy of a Column (foundation ColumnMeasurePolicy): a vertical LinearLayout.
package unnamed;

public final class ComponentNode extends ColumnMeasurePolicy {
    public ComponentNode(Object arrangement, Object alignment) {
        super(arrangement, alignment);
    }

    @Override
    public int gravity() {
        return alignment instanceof VerticalBias ? ((VerticalBias) alignment).gravity : super.gravity();
    }
}
