// Stand-in for androidx.compose.ui.node.DelegatableNode (only the members this project calls).
package unnamed;

public interface NodeHandle {
}
