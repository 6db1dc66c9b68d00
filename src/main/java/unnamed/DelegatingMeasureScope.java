/*
 * Serves as a measure scope that forwards every density and unit conversion to a wrapped Density
 * but supplies its own fixed layout direction. Its layout method turns a width, a height and
 * alignment data into a MeasuredLayout after clamping and range-checking the size.
 */
package unnamed;

import java.util.Map;

public final class DelegatingMeasureScope implements MeasureScope, Density {
    public final Density delegate;
    public final LayoutDirection layoutDirection;

    public DelegatingMeasureScope(Density density, LayoutDirection direction) {
        this.delegate = density;
        this.layoutDirection = direction;
    }

    @Override
    public final float toDpFromSp(long sp) {
        return this.delegate.toDpFromSp(sp);
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 rulers, Function1 placementBlock) {
        // Negative sizes are clamped to 0 rather than rejected, so only sizes that are too large
        // reach the range check below.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // each dimension has to fit into 24 bits
        if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
            // The mask keeps only the bits above bit 23, so a width of 16777215 passes and
            // 16777216 (0x1000000) fails. Because negatives were already clamped, no sign bit
            // reaches this test.
            ErrorThrower.throwError("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new MeasuredLayout(width, height, alignmentLines, rulers);
    }

    @Override
    public final int roundToPx(float dp) {
        return this.delegate.roundToPx(dp);
    }

    @Override
    public final long toDpSize(long size) {
        return this.delegate.toDpSize(size);
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public final float toDpFromSize(long size) {
        return this.delegate.toDpFromSize(size);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        // Unlike the other getters, this one does not consult the delegate and returns the
        // direction fixed at construction.
        return this.layoutDirection;
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public final long toSpFromDp(float dp) {
        return this.delegate.toSpFromDp(dp);
    }

    @Override
    public final float toDpFromPx(int px) {
        return this.delegate.toDpFromPx(px);
    }

    @Override
    public final float toPxFromDp(float dp) {
        return this.delegate.toPxFromDp(dp);
    }

    @Override
    public final boolean isLookingAhead() {
        // Look-ahead status comes from the delegate, so measure policies that call isLookingAhead
        // on this scope see the wrapped scope's phase.
        return this.delegate.isLookingAhead();
    }

    @Override
    public final long toDpSizeFromPx(float size) {
        return this.delegate.toDpSizeFromPx(size);
    }

    @Override
    public final long toPxSize(long size) {
        return this.delegate.toPxSize(size);
    }

    @Override
    public final float toSpFromPx(float px) {
        return this.delegate.toSpFromPx(px);
    }
}
