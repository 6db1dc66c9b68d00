// Stand-in for androidx.core.util.Preconditions.checkNotNull (arguments swapped) (only the members this project calls).
package unnamed;

public final class NullChecks {
    public static Object requireNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
