/*
 * Holds one comment as four final fields that are assigned once in the constructor and never
 * changed afterwards.
 */
package unnamed;

/** One logged comment: its text, whether it went to the AI, and why it was dropped. */
public final class LogEntry {
    public final long time;
    public final String text;
    public final boolean accepted;
    public final String reason;

    public LogEntry(long time, String text, boolean accepted, String reason) {
        this.time = time;
        this.text = text;
        this.accepted = accepted;
        this.reason = reason;
    }
}
