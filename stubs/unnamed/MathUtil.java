// Stand-in for kotlin.ranges.RangesKt.coerceIn (only the members this project calls).
package unnamed;

public final class MathUtil {
    private MathUtil() {
    }

    /**
     * No check that min ≤ max here; Kotlin coerceIn throws IllegalArgumentException on that empty
     * range.
     */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }
}
