// Stand-in for androidx.compose.ui.Modifier.Node (only the members this project calls).
package unnamed;

public abstract class ChainNode implements NodeHandle {
    public ChainNode node = this;
    public ChainNode parent;
    public ChainNode child;
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean isAttached;
}
