// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine (only the members this project calls).
package unnamed;

public final class ScopedContext {
    public final Continuation uCont;
    public final CoroutineScopeHolder context;

    public ScopedContext(Continuation uCont, CoroutineScopeHolder context) {
        this.uCont = uCont;
        this.context = context;
    }
}
