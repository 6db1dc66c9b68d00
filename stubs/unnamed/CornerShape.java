// Stand-in for androidx.compose.foundation.shape.CornerBasedShape (only the members this project calls).
// AiSettingsContent also builds one with an R8 kind byte as an alignment-like argument.
package unnamed;

public class CornerShape implements ShapeSpec {
    public final float radiusDp;

    public CornerShape(float radiusDp) {
        this.radiusDp = radiusDp;
    }

    public CornerShape(byte kind) {
        // The kind argument is ignored and the radius is always zero.
        this.radiusDp = 0f;
    }
}
