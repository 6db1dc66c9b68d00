// Stand-in for kotlinx.coroutines.JobImpl, the job Job() makes (only the members this project calls).
package unnamed;

public class ScopeInitializer implements CoroutineScopeHolder {
    public final ScopeJob parent;

    public ScopeInitializer(ScopeJob parent) {
        this.parent = parent;
    }
}
