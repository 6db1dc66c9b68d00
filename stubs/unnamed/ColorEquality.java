// Stand-in for androidx.compose.ui.graphics.Color.equals-impl0 (only the members this project calls).
package unnamed;

public final class ColorEquality {
    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
