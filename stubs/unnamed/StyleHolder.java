// Stand-in for the MeasurePolicy of a Row (foundation RowMeasurePolicy): a horizontal LinearLayout.
package unnamed;

public final class StyleHolder extends RowMeasurePolicy {
    public StyleHolder(Object arrangement, Object alignment) {
        super(arrangement, alignment);
    }
}
