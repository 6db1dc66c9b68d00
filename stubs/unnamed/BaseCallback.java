// Stand-in for androidx.compose.ui.node.LayoutAwareModifierNode (only the members this project calls).
package unnamed;

public interface BaseCallback {
}
