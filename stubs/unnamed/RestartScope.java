// Stand-in for androidx.compose.runtime.RecomposeScopeImpl (only the members this project calls).
// The stand-in recomposes from the root, so the block is kept but never needed to restart a group.
package unnamed;

public class RestartScope {
    /** The restart lambda (a Function2 of composer and changed flags). */
    public Object block;

    public RestartScope() {
    }
}
