/*
 * Checked exception carrying only a message, raised when root access is refused.
 */
package unnamed;

/** Thrown when su does not give root to the module app. */
public final class RootDeniedException extends Exception {
    public RootDeniedException(String message) {
        super(message);
    }
}
