/*
 * Modifier node that answers look-ahead size requests. Once the node is attached,
 * computeLookaheadChild resizes a child's placeable using the look-ahead context found for this
 * node. onResult runs that work inside a scoped suspending action, and onUpdate sets the attached
 * flag that the computation requires.
 */
package unnamed;

public final class ForwardingLayoutNode extends ModifierNode implements ResultCallback, FrameListener {
    public LookaheadScope scope;
    public boolean isAttached;

    @Override
    public final boolean canInterceptMeasure() {
        return false;
    }

    public static final LookaheadPlaceable computeLookaheadChild(ForwardingLayoutNode node, LookaheadContext childCoordinates, ChildProvider boundsProvider) {
        if (node.lookaheadEnabled && node.isAttached) {
            LookaheadContext coordinates = ColorUtils.findLookaheadContext(node);
            // A child context whose scope is not ready is treated like a missing one, so the
            // method falls through and returns null.
            if (!childCoordinates.scopeInfo().isReady) {
                childCoordinates = null;
            }
            if (childCoordinates != null) {
                LookaheadPlaceable rect = (LookaheadPlaceable) boundsProvider.get();
                if (rect != null) {
                    return rect.withSize(coordinates.measureIn(childCoordinates, false).size());
                }
            }
        }
        return null;
    }

    @Override
    public final Object onResult(LookaheadContext childCoordinates, ChildProvider boundsProvider, ContinuationImpl continuation) {
        ChildMeasurer proxy = new ChildMeasurer(this, childCoordinates, boundsProvider, (byte) 1);
        Object result = HongGuoHelpers.runScopedAction(new MeasureRunnable(this, childCoordinates, boundsProvider, proxy, null), continuation);
        // The suspension marker is passed through unchanged so the caller suspends; any other
        // result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final void onUpdate(AttachListener coordinates) {
        isAttached = true;
    }
}
