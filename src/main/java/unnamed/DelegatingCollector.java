package unnamed;

public final class DelegatingCollector implements FlowCollector {
    public final FlowDelegate delegate;

    public DelegatingCollector(FlowDelegate flowDelegate) {
        this.delegate = flowDelegate;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object delegateEmit = this.delegate.delegateEmit(continuation, obj);
        // The suspension marker is passed through; any completed result is reported as Unit.
        return delegateEmit == CoroutineSingletons.COROUTINE_SUSPENDED ? delegateEmit : Unit.INSTANCE;
    }
}
