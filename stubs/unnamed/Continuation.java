// Stand-in for kotlin.coroutines.Continuation (only the members this project calls).
package unnamed;

public interface Continuation {
    CoroutineScopeHolder getContext();

    void resumeWith(Object result);
}
