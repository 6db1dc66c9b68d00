// Stand-in for kotlinx.coroutines.internal.ContextScope (only the members this project calls).
package unnamed;

public final class ScopeWrapper implements CoroutineScope {
    private final CoroutineScopeHolder context;

    public ScopeWrapper(CoroutineScopeHolder context) {
        this.context = context;
    }

    @Override
    public CoroutineScopeHolder getContext() {
        return context;
    }
}
