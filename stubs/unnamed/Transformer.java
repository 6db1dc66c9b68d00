// Stand-in for androidx.compose.ui.node.ParentDataModifierNode (only the members this project calls).
package unnamed;

public interface Transformer {
    Object transform(Object parentData);
}
