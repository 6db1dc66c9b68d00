// Stand-in for kotlinx.coroutines.Job (only the members this project calls).
package unnamed;

public class ScopeJob {
    private volatile boolean active = true;

    public boolean isActive() {
        return active;
    }

    public void cancel(java.util.concurrent.CancellationException cause) {
        // Only clears the flag; kotlinx also cancels children.
        active = false;
    }
}
