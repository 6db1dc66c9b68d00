// Stand-in for androidx.compose.foundation.layout.LayoutWeightElement (only the members this project calls).
package unnamed;

public class WeightElement implements ComposeModifier {
    public final float weight;
    public final boolean fill;

    public WeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public void applyTo(UiNode node) {
        // Drops fill, which LayoutWeightElement also keeps on parent data.
        node.weight = weight;
    }
}
