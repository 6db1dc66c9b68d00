// Stand-in for androidx.compose.ui.node.LayoutModifierNode (only the members this project calls).
package unnamed;

public interface LayoutModifier {
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
