// Stand-in for an R8-merged Compose internal that clears a scope (only the members this project calls).
package unnamed;

public interface ScopeClearer {
    public void reset(ClearableScope s);
}
