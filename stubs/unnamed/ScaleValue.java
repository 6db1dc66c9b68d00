// Stand-in for androidx.compose.foundation.gestures.Orientation (only the members this project calls).
package unnamed;

public enum ScaleValue {
    Vertical, Horizontal;
}
