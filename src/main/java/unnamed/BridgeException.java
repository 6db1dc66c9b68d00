/*
 * Unchecked error carrying only a message, so it passes through methods without throws clauses and
 * can be caught by type.
 */
package unnamed;

/**
 * The module-process AI bridge is unavailable (no host context, the provider unreachable, an empty
 * reply). Unchecked, so CommentSummarizer can catch it around summarizeViaModule and fall back to
 * the direct call in the host process.
 */
public final class BridgeException extends RuntimeException {
    public BridgeException(String message) {
        super(message);
    }
}
