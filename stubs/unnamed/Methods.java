// Stand-in for an R8-merged holder of unrelated statics (only the members this project calls).
package unnamed;

public class Methods {
    public static boolean equivalent(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
