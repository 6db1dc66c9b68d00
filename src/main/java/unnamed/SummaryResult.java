/*
 * An immutable holder that keeps one summary's tags together with the exact request and response
 * text.
 */
package unnamed;

import java.util.List;

/** One AI summary: the tags, the request body sent and the raw response. */
public final class SummaryResult {
    public final List tags;
    public final String request;
    public final String response;

    public SummaryResult(List tags, String request, String response) {
        this.tags = tags;
        this.request = request;
        this.response = response;
    }
}
