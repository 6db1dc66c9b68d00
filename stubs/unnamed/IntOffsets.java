// Stand-in for androidx.compose.ui.unit.IntOffset helpers (packed x in the high, y in the low 32 bits).
package unnamed;

public final class IntOffsets {
    public static long plus(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
