/*
 * Immutable record of one error: its message text and the time it was logged.
 */
package unnamed;

/** One logged error. The message comes first in the constructor. */
public final class ErrorEntry {
    public final String message;
    public final long time;

    public ErrorEntry(String message, long time) {
        this.message = message;
        this.time = time;
    }
}
