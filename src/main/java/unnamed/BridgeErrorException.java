/*
 * A checked error carrying only a message; callers tell it apart from other IOExceptions by its
 * type.
 */
package unnamed;

import java.io.IOException;

/**
 * An error of the AI call itself (no API key, a non-2xx answer, a reply without usable tags, the
 * bridge's "error"). An IOException, but AiSummarizer.postWithRetry never retries it.
 */
public final class BridgeErrorException extends IOException {
    public BridgeErrorException(String message) {
        super(message);
    }
}
