// Stand-in for an R8-outlined string concatenation helper (only the members this project calls).
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
