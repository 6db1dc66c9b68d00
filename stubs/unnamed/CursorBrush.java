// Stand-in for androidx.compose.foundation.gestures.FlingBehavior (only the members this project calls).
package unnamed;

public interface CursorBrush {
}
