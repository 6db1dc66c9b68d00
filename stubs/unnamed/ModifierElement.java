// Stand-in for androidx.compose.ui.node.ModifierNodeElement (only the members this project calls).
package unnamed;

public abstract class ModifierElement implements ComposeModifier {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
