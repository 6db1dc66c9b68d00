// Stand-in for androidx.compose.foundation.gestures.ScrollScope (fling side) (only the members this project calls).
package unnamed;

public interface FlingPerformer {
    float getFlingValue(float targetValue);
}
