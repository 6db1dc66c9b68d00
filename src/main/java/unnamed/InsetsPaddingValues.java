/*
 * Adapts a window-insets source into padding values in dp. Each of the four calculate methods asks
 * the insets for one side's size using the stored density, then converts that size with the
 * density's toDp. Left and right also pass the layout direction through. Equality, hashing and
 * toString cover both the insets and the density.
 */
package unnamed;

public final class InsetsPaddingValues implements PaddingSource {
    public final WindowInsetsSource insets;
    public final DensityHolder density;

    public InsetsPaddingValues(WindowInsetsSource insets, DensityHolder density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public final float calculateLeftPadding(LayoutDirection layoutDirection) {
        WindowInsetsSource insets = this.insets;
        // The DensityHolder field is assigned to a DensityConverter variable, so DensityHolder
        // must be assignable to that type.
        DensityConverter density = this.density;
        // Only the horizontal sides take the layout direction; top and bottom ask the insets with
        // the density alone.
        return density.toDp(insets.getLeft(density, layoutDirection));
    }

    @Override
    public final float calculateRightPadding(LayoutDirection layoutDirection) {
        WindowInsetsSource insets = this.insets;
        DensityConverter density = this.density;
        return density.toDp(insets.getRight(density, layoutDirection));
    }

    @Override
    public final float calculateTopPadding() {
        WindowInsetsSource insets = this.insets;
        DensityConverter density = this.density;
        return density.toDp(insets.getTop(density));
    }

    @Override
    public final float calculateBottomPadding() {
        WindowInsetsSource insets = this.insets;
        DensityConverter density = this.density;
        return density.toDp(insets.getBottom(density));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsPaddingValues)) {
            return false;
        }
        InsetsPaddingValues other = (InsetsPaddingValues) obj;
        // Insets are compared first with Methods.equivalent, and density equality is checked only
        // when the insets match.
        if (Methods.equivalent(this.insets, other.insets)) {
            return this.density.equals(other.density);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the density hash plus 31 times the insets hash; for example, a density hash
        // of 2 and an insets hash of 5 give 2 + 155 = 157.
        return this.density.hashCode() + (this.insets.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InsetsPaddingValues(insets=");
        sb.append(this.insets);
        sb.append(", density=");
        sb.append(this.density);
        sb.append(')');
        return sb.toString();
    }
}
