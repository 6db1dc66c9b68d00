// Stand-in for kotlinx.coroutines.CoroutineScope (only the members this project calls).
package unnamed;

public interface CoroutineScope {
    CoroutineScopeHolder getContext();
}
