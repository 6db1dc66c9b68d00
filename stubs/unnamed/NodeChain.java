// Stand-in for androidx.compose.ui.node.NodeChain (only the members this project calls).
package unnamed;

public final class NodeChain {
    public LookaheadContext inner, outer;

    /**
     * Always false; Compose checks the chain's node kinds.
     */
    public boolean has(int mask) {
        return false;
    }
}
