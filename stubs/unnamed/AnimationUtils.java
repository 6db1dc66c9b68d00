// Stand-in for androidx.compose.animation.core.animateFloatAsState (animateValueAsState). The stand-in does not
// animate: the state holds the target value.
package unnamed;

public final class AnimationUtils {
    public static int DEFAULT = 0;

    public static ValueState animateAngle(float target, EnterExitPair converter, SpringSpec spec, float threshold,
            String label, ComposerRuntime composer, int changed, int defaults) {
        // New state each call; Compose remembers one across recompositions.
        Float value = target;
        return () -> value;
    }
}
