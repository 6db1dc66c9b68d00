/*
 * Immutable summary of one series as the log viewer lists it: id, name, a long last-update value,
 * and its comment and AI entry counts. ScreenState pairs it with a ReaderSource.
 */
package unnamed;

/** One row of the log viewer's series list. */
public final class ReaderParams {
    public final String seriesId;
    public final String name;
    public final long lastUpdate;
    public final int commentCount;
    public final int aiCount;

    public ReaderParams(String seriesId, String name, long lastUpdate, int commentCount, int aiCount) {
        this.seriesId = seriesId;
        this.name = name;
        this.lastUpdate = lastUpdate;
        this.commentCount = commentCount;
        this.aiCount = aiCount;
    }
}
