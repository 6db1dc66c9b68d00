/*
 * Fling performer that passes the target value through the scroller's distance and time
 * conversions, runs the spline decay over the resulting time, and converts the decayed value back
 * into a float. A nonzero target throws when the scroller's cancel state reads false.
 */
package unnamed;

public final class FlingAnimation implements FlingPerformer {
    public final ScrollingLogic scroller;
    public final FlingDecay splineDecay;

    public FlingAnimation(ScrollingLogic scroller, FlingDecay splineDecay) {
        this.scroller = scroller;
        this.splineDecay = splineDecay;
    }

    @Override
    public final float getFlingValue(float targetValue) {
        ScrollingLogic scroller = this.scroller;
        if (Math.abs(targetValue) != 0.0F && !(Boolean) scroller.cancelState.get()) {
            throw new TypedStringKey("The fling animation was cancelled", (byte) 0);
        }
        // The order of conversions is distance, then time, then decay, then spline, then float.
        long time = scroller.toTime(scroller.toDistance(targetValue));
        return scroller.toFloat(scroller.fromSpline(this.splineDecay.decay(2, time)));
    }
}
