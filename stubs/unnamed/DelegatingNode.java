// Stand-in for androidx.compose.ui.node.DelegatingNode (only the members this project calls).
package unnamed;

public abstract class DelegatingNode extends ChainNode {
    public ChainNode delegate;
}
