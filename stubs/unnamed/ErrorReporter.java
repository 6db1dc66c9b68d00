// Stand-in for androidx.compose.ui.internal.InlineClassHelperKt (only the members this project calls).
package unnamed;

public final class ErrorReporter {
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
