// Stand-in for androidx.compose.ui.internal.InlineClassHelperKt (only the members this project calls).
package unnamed;

public final class ErrorThrower {
    public static void throwError(String message) {
        throw new IllegalStateException(message);
    }
}
