// Stand-in for androidx.compose.runtime composeImmediateRuntimeError (only the members this project calls).
package unnamed;

public final class SlotTableChecks {
    private SlotTableChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose "
                + "internal runtime API (" + message + ").");
    }
}
