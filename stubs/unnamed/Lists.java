// Stand-in for a Compose/AndroidX library internal named Lists (only the members this project calls).
package unnamed;

public final class Lists {
    public static java.util.List take(java.util.List l,int n) {
        return null;
    }
}
