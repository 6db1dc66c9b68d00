package unnamed;

public final class ForwardingLayoutNode extends ModifierNode implements ResultCallback, FrameListener {
    public LookaheadScope scope;
    public boolean isAttached;

    @Override
    public final boolean canInterceptMeasure() {
        return false;
    }

    /**
     * Returns null unless lookahead is enabled, the node is attached, the scope is ready and the
     * provider gives a child. Otherwise the child is resized to the measured size.
     */
    public static final LookaheadPlaceable computeLookaheadChild(ForwardingLayoutNode node, LookaheadContext measureScope, ChildProvider childProvider) {
        if (node.lookaheadEnabled && node.isAttached) {
            LookaheadContext source = ColorUtils.findLookaheadContext(node);
            // A scope that is not ready is treated as absent.
            if (!measureScope.scopeInfo().isReady) {
                measureScope = null;
            }
            if (measureScope != null) {
                LookaheadPlaceable child = (LookaheadPlaceable) childProvider.get();
                if (child != null) {
                    return child.withSize(source.measureIn(measureScope, false).size());
                }
            }
        }
        return null;
    }

    @Override
    public final Object onResult(LookaheadContext measureNode, ChildProvider childNode, ContinuationImpl continuation) {
        ChildMeasurer proxy = new ChildMeasurer(this, measureNode, childNode, (byte) 1);
        Object result = HongGuoHelpers.runScopedAction(new MeasureRunnable(this, measureNode, childNode, proxy, null), continuation);
        // The suspension marker is passed through. Any other result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final void onUpdate(AttachListener source) {
        isAttached = true;
    }
}
