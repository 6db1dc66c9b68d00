// Stand-in for the InfiniteTransition run suspend lambda (only the members this project calls).
package unnamed;

public class HoverEffect implements SuspendAction {
    public final MutableState toolingOverride;
    public final InteractionState transition;

    public HoverEffect(MutableState toolingOverride, InteractionState transition, Continuation continuation) {
        this.toolingOverride = toolingOverride;
        this.transition = transition;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Returns at once, so no frames ever run, unlike InfiniteTransition's endless frame loop.
        return Unit.INSTANCE;
    }
}
