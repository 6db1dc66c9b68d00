// Stand-in for androidx.compose.ui.node.TraversableNode (only the members this project calls).
package unnamed;

public interface TraversalNode extends NodeHandle {
    Object traverseKey();
}
