/*
 * Parent-data transformer that reuses an incoming BiasState, or creates one for any other input,
 * then sets its bias from the node's current alignment and returns it.
 */
package unnamed;

public final class StateMapper extends ModifierNodeBase implements Transformer {
    public AlignBias alignment;

    @Override
    public final Object transform(Object parentData) {
        BiasState alignBiasState;
        if (parentData instanceof BiasState) {
            alignBiasState = (BiasState) parentData;
        } else {
            alignBiasState = null;
        }
        if (alignBiasState == null) {
            alignBiasState = new BiasState();
        }
        // A BiasState passed in is changed in place and returned, not copied.
        alignBiasState.bias = new BiasValue(this.alignment);
        return alignBiasState;
    }
}
