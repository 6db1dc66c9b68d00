/*
 * Immutable record of one AI call as kept in the log: when it happened, how many comments fed it,
 * and the request and response text.
 */
package unnamed;

/** One logged AI call: the number of comments it was based on, the request and the response. */
public final class AiLogEntry {
    public final long time;
    public final int baseCount;
    public final String request;
    public final String response;

    public AiLogEntry(long time, int baseCount, String request, String response) {
        this.time = time;
        this.baseCount = baseCount;
        this.request = request;
        this.response = response;
    }
}
