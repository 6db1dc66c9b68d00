// Stand-in for the androidx.compose.foundation.text TextDelegate helpers (only the members this project calls).
package unnamed;

public final class TextDelegateUtils {
    public static final String emptyText = "";

    public static long computeSize(Object style, Object density, Object fontResolver) {
        // The result is always 0 here, while Compose measures the text.
        return 0L;
    }
}
