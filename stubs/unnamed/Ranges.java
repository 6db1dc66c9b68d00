// Stand-in for a Compose/AndroidX library internal named Ranges (only the members this project calls).
package unnamed;

public final class Ranges {
    public static int coerceIn(int v,int lo,int hi) {
        return 0;
    }
}
