// Stand-in for the localRect function reference of BringIntoViewResponderNode (only the members this project calls).
package unnamed;

public class ChildMeasurer {
    public final ForwardingLayoutNode node;
    public final LookaheadContext coordinates;
    public final ChildProvider provider;
    public final byte kind;

    public ChildMeasurer(ForwardingLayoutNode node, LookaheadContext coordinates, ChildProvider provider, byte kind) {
        this.node = node;
        this.coordinates = coordinates;
        this.provider = provider;
        this.kind = kind;
    }
}
