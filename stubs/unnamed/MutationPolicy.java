// Stand-in for androidx.compose.runtime.SnapshotMutationPolicy (only the members this project calls).
package unnamed;

public interface MutationPolicy {
    public boolean equivalent(Object a, Object b);
}
