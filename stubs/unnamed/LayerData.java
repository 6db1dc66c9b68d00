// Stand-in for androidx.compose.ui.graphics.colorspace.ColorSpace (only the members this project calls).
package unnamed;

public abstract class LayerData {
    public final long model;

    public LayerData(long model) {
        this.model = model;
    }
}
