/*
 * Retry policy whose shouldRetry answers false for every cause.
 */
package unnamed;

public final class NoRetryPolicy extends RetryPolicy {
    @Override
    public final boolean shouldRetry(Throwable cause) {
        return false;
    }

    public NoRetryPolicy(ScopeJob scopeJob) {
        super(scopeJob);
    }
}
