// Stand-in for kotlin.coroutines.CoroutineContext (only the members this project calls).
package unnamed;

public interface TaskContext {
}
