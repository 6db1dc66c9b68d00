// Stand-in for androidx.compose.ui.node.DrawModifierNode (only the members this project calls).
package unnamed;

public interface DrawModifierNode {
}
