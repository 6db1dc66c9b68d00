// Stand-in for kotlinx.coroutines.CoroutineScope (only the members this project calls).
package unnamed;

public interface CoroutineScopeHolder2 {
    CoroutineScopeHolder getContext();
}
