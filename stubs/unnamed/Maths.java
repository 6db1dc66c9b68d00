// Stand-in for kotlin.math.MathKt (only the members this project calls).
package unnamed;

public final class Maths {
    /**
     * NaN gives 0 here; Kotlin roundToInt throws IllegalArgumentException for NaN.
     */
    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
