// Stand-in for androidx.compose.animation.core.TargetBasedAnimation (only the members this project calls).
package unnamed;

public class TargetAnimation {
    public final AnimSpec spec;
    public final TypeConverter converter;
    public final Object initialValue;
    public final Object targetValue;

    /**
     * initialVelocity is dropped here, while androidx keeps it for the animation's velocity.
     */
    public TargetAnimation(AnimSpec spec, TypeConverter converter, Object initialValue, Object targetValue, Object initialVelocity) {
        this.spec = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
    }
}
