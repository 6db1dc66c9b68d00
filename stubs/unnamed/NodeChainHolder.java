// Stand-in for androidx.compose.ui.node.NodeChain (only the members this project calls).
package unnamed;

public final class NodeChainHolder {
    public ChainNode head;
    public ChainNode tail;
    public Coordinator outerCoordinator = new Coordinator();
}
