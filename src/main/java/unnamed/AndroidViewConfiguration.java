/*
 * Adapts an Android ViewConfiguration to the GestureConfiguration interface, so gesture code can
 * read fling velocity, timeouts and slop values from one object. Fling velocity and slop values
 * come from the wrapped instance, while the two timeouts come from static ViewConfiguration
 * methods.
 */
package unnamed;

import android.os.Build;
import android.view.ViewConfiguration;

public final class AndroidViewConfiguration implements GestureConfiguration {
    public final ViewConfiguration viewConfiguration;

    public AndroidViewConfiguration(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    @Override
    public final float maximumFlingVelocity() {
        return this.viewConfiguration.getScaledMaximumFlingVelocity();
    }

    @Override
    public final long doubleTapTimeoutMillis() {
        return ViewConfiguration.getDoubleTapTimeout();
    }

    @Override
    public final long longPressTimeoutMillis() {
        return ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public final float touchSlop() {
        return this.viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public final float handwritingSlop() {
        // The scaled handwriting slop getter exists only from API 34 (UPSIDE_DOWN_CAKE), so older
        // devices get a fixed 2.0 instead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? this.viewConfiguration.getScaledHandwritingSlop() : 2.0f;
    }

    @Override
    public final float handwritingGestureLineMargin() {
        // Same API 34 guard as the slop above, with a fixed 16.0 on older devices.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? this.viewConfiguration.getScaledHandwritingGestureLineMargin() : 16.0f;
    }
}
