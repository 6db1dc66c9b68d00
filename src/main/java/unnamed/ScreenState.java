/*
 * Pairs the selected series' summary row with its loaded log so both travel as one value.
 */
package unnamed;

/** The series opened in the log viewer: its summary row and its loaded log. */
public final class ScreenState {
    public final ReaderParams topic;
    public final ReaderSource content;

    public ScreenState(ReaderParams topic, ReaderSource content) {
        this.topic = topic;
        this.content = content;
    }
}
