// Stand-in for androidx.compose.foundation.Indication (only the members this project calls).
package unnamed;

public interface PointerFilter {
}
