// Stand-in for kotlin.ranges.RangesKt and other R8-merged statics (only the members this project calls).
package unnamed;

public class MathUtils {
    /** The bound framework's name, version and properties (set by AppServiceListener; the main screen's framework line). */
    public static volatile String displayName;
    public static volatile String displaySuffix;
    public static volatile int flags;

    /**
     * Never throws; Kotlin's throwOnFailure throws a failed result's exception.
     */
    public static void throwOnFailure(Object result) {
    }

    /** coerceIn(value, min, max). */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return clamp(value, min, max);
    }

    /** Matrix.isIdentity for a 4x4 float matrix. */
    public static boolean isIdentity(float[] m) {
        for (int i = 0; i < 16 && i < m.length; i++) {
            if (m[i] != (i % 5 == 0 ? 1f : 0f)) {
                return false;
            }
        }
        return true;
    }

    /** The colour to draw with (the stand-in has no animation, so the colour as given). */
    public static long resolveColor(long color, ComposerRuntime composer) {
        return color;
    }

    /** startUndispatchedOrReturn: runs the block at once in the caller's thread. */
    public static Object runSuspend(ScopedContext scope, ScopedContext receiver, SuspendAction block) {
        return block.invoke(receiver, scope);
    }
}
