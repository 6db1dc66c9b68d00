/*
 * Holds the three lists of one series' log as given; the lists are raw, so producer and reader
 * must agree on element types.
 */
package unnamed;

import java.util.List;

/** The log of one series: its comments, AI requests and errors. */
public final class ReaderSource {
    public final List comments;
    public final List aiLogs;
    public final List errors;

    public ReaderSource(List comments, List aiLogs, List errors) {
        this.comments = comments;
        this.aiLogs = aiLogs;
        this.errors = errors;
    }
}
