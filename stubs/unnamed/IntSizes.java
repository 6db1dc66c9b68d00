// Stand-in for androidx.compose.ui.unit.IntSize helpers (equals on the packed value).
package unnamed;

public final class IntSizes {
    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
