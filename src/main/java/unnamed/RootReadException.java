/*
 * Checked exception carrying only a message, raised when copying or opening the log database
 * fails.
 */
package unnamed;

/** Thrown when root works but the log database could not be copied or opened. */
public final class RootReadException extends Exception {
    public RootReadException(String message) {
        super(message);
    }
}
