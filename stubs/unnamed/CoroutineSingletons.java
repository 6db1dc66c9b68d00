// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (only the members this project calls).
package unnamed;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
