/*
 * Describes a float animation from a start value to an end value and exposes its current value
 * through an observable snapshot state. The constructor seeds that state with the start value and
 * builds a TargetAnimation from the spec and the float converter. The started, finished and timing
 * fields keep their defaults here.
 */
package unnamed;

public final class AnimatedFloat implements ReadableState {
    public final AnimationOwner owner;
    public TargetAnimation animatable;
    public boolean started;
    public long startTimeNanos;
    public boolean finished;
    public Float endValue;
    public Float startValue;
    public final MutableStateHolder valueState;

    public AnimatedFloat(AnimationOwner owner, Float startValue, Float endValue, AnimSpec spec) {
        this.owner = owner;
        this.startValue = startValue;
        this.endValue = endValue;
        // Readers go through getValue, which reads this state.
        this.valueState = Snapshots.mutableStateOf(startValue);
        Float initial = this.startValue;
        Float target = this.endValue;
        TypeConverter typeConverter = Converters.floatConverter;
        this.animatable = new TargetAnimation(spec, typeConverter, initial, target, null);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }
}
