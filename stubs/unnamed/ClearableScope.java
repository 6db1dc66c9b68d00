// Stand-in for an R8-merged Compose internal scope that can be cleared (only the members this project calls).
package unnamed;

public interface ClearableScope {
    public void clear();
}
