// Stand-in for androidx.compose.animation.core.animateValueAsState. The stand-in does not animate: the state holds the
// target value.
package unnamed;

public final class ValueAnimations {
    public static int DEFAULT_FLAGS = 0;

    public static ValueState animateValue(Object target, EnterExitPair converter, FiniteSpec spec, Object threshold,
            String label, ComposerRuntime composer, int changed, int defaults) {
        return () -> target;
    }
}
