// Stand-in for androidx.compose.foundation.gestures.ScrollingLogic (only the members this project calls).
package unnamed;

public class ScrollingLogic {
    public ValueProvider cancelState;

    public long toDistance(float value) {
        return (long) value;
    }

    public long toTime(long value) {
        return value;
    }

    public long fromSpline(long value) {
        return value;
    }

    public float toFloat(long value) {
        return value;
    }
}
