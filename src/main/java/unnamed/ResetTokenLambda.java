/*
 * Suspending block run with a scroll scope that moves the list to item $token at offset 0, cancels
 * pending prefetch when the position actually changes, clears the last known key and forces a
 * remeasure when a remeasurement is attached.
 */
package unnamed;

public final class ResetTokenLambda extends SuspendLambdaBase implements SuspendAction {
    public final ListState $state;
    public final int $token;

    public ResetTokenLambda(ListState state, int token, Continuation continuation) {
        super(2, continuation);
        this.$state = state;
        this.$token = token;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        ScrollScope scope = (ScrollScope) receiver;
        // Each invoke builds a fresh copy bound to the given completion and starts it with Unit as
        // the result.
        return ((ResetTokenLambda) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        return new ResetTokenLambda(this.$state, this.$token, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MathUtils.throwOnFailure(result);
        ListState listState = this.$state;
        ScrollPosition position = listState.scrollPosition;
        // Prefetch is left alone when the list already sits at the token with offset 0.
        if (((IntState) position.index).getIntValue() != this.$token || ((IntState) position.offset).getIntValue() != 0) {
            PrefetchState prefetchState = listState.prefetchState;
            prefetchState.cancel();
            prefetchState.handle = null;
        }
        position.update(this.$token, 0);
        position.lastKnownKey = null;
        Remeasurement remeasurement = this.$state.remeasurement;
        if (remeasurement != null) {
            remeasurement.forceRemeasure();
        }
        return Unit.INSTANCE;
    }
}
