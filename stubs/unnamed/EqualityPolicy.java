// Stand-in for androidx.compose.runtime.SnapshotMutationPolicy (only the members this project calls).
package unnamed;

public interface EqualityPolicy {
}
