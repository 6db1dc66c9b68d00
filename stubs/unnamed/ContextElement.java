// Stand-in for kotlin.coroutines.CoroutineContext.Element (only the members this project calls).
package unnamed;

public interface ContextElement extends CoroutineScopeHolder {
    Object getKey();
}
