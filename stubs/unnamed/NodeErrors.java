// Stand-in for the androidx.compose.ui InlineClassHelper throwers (only the members this project calls).
package unnamed;

public final class NodeErrors {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
