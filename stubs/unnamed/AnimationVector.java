// Stand-in for androidx.compose.animation.core.AnimationVector (only the members this project calls).
package unnamed;

public abstract class AnimationVector {
    public abstract float get(int i);

    public abstract int getSize();

    public abstract AnimationVector newZero();

    public abstract void reset();

    public abstract void set(float value, int i);
}
