// Stand-in for androidx.compose.foundation.layout.IntrinsicSizeModifier nodes (only the members this project calls).
package unnamed;

public class IntrinsicSizeNode extends ModifierNode {
    public IntrinsicSize intrinsicSize;
    public boolean enforceIncoming;
}
