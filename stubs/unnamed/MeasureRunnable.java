// Stand-in for the bringChildIntoView suspend lambda (only the members this project calls).
package unnamed;

public class MeasureRunnable implements SuspendAction {
    public final ForwardingLayoutNode node;
    public final LookaheadContext coordinates;
    public final ChildProvider provider;
    public final ChildMeasurer localRect;

    public MeasureRunnable(ForwardingLayoutNode node, LookaheadContext coordinates, ChildProvider provider, ChildMeasurer localRect, Continuation continuation) {
        this.node = node;
        this.coordinates = coordinates;
        this.provider = provider;
        this.localRect = localRect;
    }

    /**
     * Does nothing here; the library lambda brings the child into view.
     */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
