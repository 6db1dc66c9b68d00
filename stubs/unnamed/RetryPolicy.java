// Stand-in for kotlinx.coroutines.JobImpl (only the members this project calls).
package unnamed;

public class RetryPolicy {
    public final ScopeJob parent;

    public RetryPolicy(ScopeJob parent) {
        this.parent = parent;
    }

    public boolean shouldRetry(Throwable cause) {
        return true;
    }
}
