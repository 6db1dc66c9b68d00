// Stand-in for androidx.compose.foundation.gestures.ScrollScope (only the members this project calls).
package unnamed;

public interface ScrollScope {
}
