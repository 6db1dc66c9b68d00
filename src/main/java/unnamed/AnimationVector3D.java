/*
 * Mutable three-component animation vector. Components are addressed by index 0 to 2, and equality
 * and hashing use their values.
 */
package unnamed;

public final class AnimationVector3D extends AnimationVector {
    public float v1;
    public float v2;
    public float v3;


    public AnimationVector3D(float v1, float v2, float v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public final float get(int i) {
        if (i == 0) {
            return this.v1;
        }
        if (i == 1) {
            return this.v2;
        }
        // Any other index, negative ones included, reads as 0 rather than throwing.
        if (i != 2) {
            return 0.0f;
        }
        return this.v3;
    }

    @Override
    public final int getSize() {
        return 3;
    }

    @Override
    public final AnimationVector newZero() {
        return new AnimationVector3D(0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
    }

    @Override
    public final void set(float value, int i) {
        if (i == 0) {
            this.v1 = value;
        } else if (i == 1) {
            this.v2 = value;
        } else {
            // Writes to an index outside 0 to 2 are silently ignored.
            if (i != 2) {
                return;
            }
            this.v3 = value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AnimationVector3D) {
            AnimationVector3D other = (AnimationVector3D) obj;
            // Compares with float ==, so a vector holding a NaN component never equals any vector,
            // itself included.
            if (other.v1 == this.v1 && other.v2 == this.v2 && other.v3 == this.v3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the components in order: v1's hash times 31 is mixed with v2, then v3's hash is
        // added.
        return Float.hashCode(this.v3) + Formatter.mixHash(this.v2, Float.hashCode(this.v1) * 31, 31);
    }

    @Override
    public final String toString() {
        return "AnimationVector3D: v1 = " + this.v1 + ", v2 = " + this.v2 + ", v3 = " + this.v3;
    }
}
