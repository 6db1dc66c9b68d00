/*
 * Layout modifier node whose measure step calls the stored measureBlock with the scope, the
 * measurable and the packed constraints wrapped in a Constraints object, then casts the result.
 */
package unnamed;

public final class LayoutModifierNode extends ModifierNode implements LayoutModifier {
    public ComposeLambda measureBlock;

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        return (MeasureResult) this.measureBlock.invoke(scope, measurable, new Constraints(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}
