// Stand-in for androidx.compose.ui.graphics.colorspace.Connector (only the members this project calls).
package unnamed;

public class LayerPair {
    public final LayerData source;
    public final LayerData destination;
    public final int renderIntent;

    public LayerPair(LayerData source, LayerData destination, int renderIntent) {
        this.source = source;
        this.destination = destination;
        this.renderIntent = renderIntent;
    }
}
