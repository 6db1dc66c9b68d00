// Stand-in for androidx.compose.ui.node.ModifierNodeElement (only the members this project calls).
package unnamed;

public abstract class NodeElement implements ComposeModifier {
    public abstract ModifierNode createNode();

    public void update(ModifierNode node) {
    }

    public void updateNode(ModifierNode node) {
    }
}
