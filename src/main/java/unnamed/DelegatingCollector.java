/*
 * Forwards each emitted value to its delegate and reports either suspension or completion to the
 * caller.
 */
package unnamed;

public final class DelegatingCollector implements FlowCollector {
    public final FlowDelegate delegate;

    public DelegatingCollector(FlowDelegate flowDelegate) {
        this.delegate = flowDelegate;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.delegate.delegateEmit(continuation, value);
        // The suspension marker is passed through unchanged; any other result from the delegate
        // becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
