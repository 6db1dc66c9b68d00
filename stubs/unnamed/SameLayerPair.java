// Stand-in for the identity Connector of androidx.compose.ui.graphics.colorspace.Connector (only the members this project calls).
package unnamed;

public final class SameLayerPair extends LayerPair {
    public SameLayerPair(LayerData source, LayerData destination, int renderIntent) {
        super(source, destination, renderIntent);
    }
}
