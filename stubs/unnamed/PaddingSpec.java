// Stand-in for androidx.compose.foundation.layout.PaddingValues (only the members this project calls).
package unnamed;

public interface PaddingSpec {
}
