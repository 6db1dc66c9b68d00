// Stand-in for androidx.compose.foundation.internal.InlineClassHelperKt (only the members this project calls).
package unnamed;

public final class Errors {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
