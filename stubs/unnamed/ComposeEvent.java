// Stand-in for a Kotlin `when` with no matching branch (kotlin.NoWhenBranchMatchedException).
package unnamed;

public final class ComposeEvent {
    public static void unreachable() {
        // Throws IllegalStateException, not NoWhenBranchMatchedException.
        throw new IllegalStateException("no when branch matched");
    }
}
