// Stand-in for androidx.compose.material3.RippleKt (only the members this project calls).
package unnamed;

public final class Ripples {
    public static Object ripple(float radius, int mask) {
        // Null here; material3 returns a ripple indication.
        return null;
    }
}
