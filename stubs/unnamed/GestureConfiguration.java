// Stand-in for androidx.compose.ui.platform.ViewConfiguration (only the members this project calls).
package unnamed;

public interface GestureConfiguration {
    float maximumFlingVelocity();

    long doubleTapTimeoutMillis();

    long longPressTimeoutMillis();

    float touchSlop();

    float handwritingSlop();

    float handwritingGestureLineMargin();
}
