// Stand-in for androidx.compose.ui.graphics.colorspace.Connector.RgbConnector (only the members this project calls).
package unnamed;

public final class SharedLayerPair extends LayerPair {
    public SharedLayerPair(ColorSpaceLayer source, ColorSpaceLayer destination) {
        super(source, destination, 0);
    }
}
