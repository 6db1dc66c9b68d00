/*
 * Measure policy that measures every child with the same constraints and sizes the layout to the
 * largest child width and the largest child height, placing the children through a SizeSupplier.
 * Each intrinsic query likewise returns the largest answer among the children, or 0 when there are
 * none. The measured size is also written into a shared state holder. Once a look-ahead pass has
 * run, ordinary passes no longer overwrite that size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy implements MeasurePolicy {
    public final MutableStateHolder measureState;
    /**
     * Set by the first look-ahead pass and never cleared, so from then on only look-ahead passes
     * update the stored size.
     */
    public boolean wasLookingAhead;

    public MaxSizeMeasurePolicy(MutableStateHolder holder) {
        this.measureState = holder;
    }

    @Override
    public final int maxIntrinsicHeight(Density receiver, List measurables, int width) {
        if (measurables.isEmpty()) {
            return 0;
        }
        // The maximum is seeded with the first child, so the loop starts at index 1. The empty
        // check above keeps get(0) from failing.
        int maxHeight = ((Measurable) measurables.get(0)).maxIntrinsicHeight(width);
        int lastIndex = measurables.size() - 1;
        for (int index = 1; index <= lastIndex; index++) {
            int candidate = ((Measurable) measurables.get(index)).maxIntrinsicHeight(width);
            if (candidate > maxHeight) {
                maxHeight = candidate;
            }
        }
        return maxHeight;
    }

    @Override
    public final int maxIntrinsicWidth(Density receiver, List measurables, int height) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int maxWidth = ((Measurable) measurables.get(0)).maxIntrinsicWidth(height);
        int lastIndex = measurables.size() - 1;
        for (int index = 1; index <= lastIndex; index++) {
            int candidate = ((Measurable) measurables.get(index)).maxIntrinsicWidth(height);
            if (candidate > maxWidth) {
                maxWidth = candidate;
            }
        }
        return maxWidth;
    }

    @Override
    public final MeasureResult measure(MeasureScope receiver, List measurables, long constraints) {
        ArrayList placeables = new ArrayList(measurables.size());
        int count = measurables.size();
        int maxWidth = 0;
        int maxHeight = 0;
        for (int index = 0; index < count; index++) {
            Placeable placeable = ((Measurable) measurables.get(index)).measure(constraints);
            // Sizes are tracked while the children are measured, so children of 100x20 and 60x50
            // give a layout of 100x50.
            maxWidth = Math.max(maxWidth, placeable.width);
            maxHeight = Math.max(maxHeight, placeable.height);
            placeables.add(placeable);
        }

        boolean isLookingAhead = receiver.isLookingAhead();
        MutableStateHolder holder = this.measureState;
        // width is packed into the high 32 bits, height into the low 32 bits
        if (isLookingAhead) {
            this.wasLookingAhead = true;
            // A width of 100 and a height of 50 pack to (100 << 32) | 50. Masking the height with
            // 0xffffffffL stops sign extension from spilling into the width bits.
            holder.state.setValue(new IntSizeValue(maxHeight & 0xffffffffL | (long) maxWidth << 32));
        } else if (!this.wasLookingAhead) {
            // Ordinary passes write only until a look-ahead pass has been seen. After that their
            // sizes are dropped, so the look-ahead size stays in the holder.
            holder.state.setValue(new IntSizeValue(maxHeight & 0xffffffffL | (long) maxWidth << 32));
        }

        SizeSupplier placer = new SizeSupplier(placeables, (byte) 2);
        return receiver.placeLayout(maxWidth, maxHeight, SharedEmptyMap.INSTANCE, placer);
    }

    @Override
    public final int minIntrinsicHeight(Density receiver, List measurables, int width) {
        if (measurables.isEmpty()) {
            return 0;
        }
        // Keeps the largest of the children's minimum heights, not the smallest: minimums of 10,
        // 40 and 25 give 40.
        int minHeight = ((Measurable) measurables.get(0)).minIntrinsicHeight(width);
        int lastIndex = measurables.size() - 1;
        for (int index = 1; index <= lastIndex; index++) {
            int candidate = ((Measurable) measurables.get(index)).minIntrinsicHeight(width);
            if (candidate > minHeight) {
                minHeight = candidate;
            }
        }
        return minHeight;
    }

    @Override
    public final int minIntrinsicWidth(Density receiver, List measurables, int height) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int minWidth = ((Measurable) measurables.get(0)).minIntrinsicWidth(height);
        int lastIndex = measurables.size() - 1;
        for (int index = 1; index <= lastIndex; index++) {
            int candidate = ((Measurable) measurables.get(index)).minIntrinsicWidth(height);
            if (candidate > minWidth) {
                minWidth = candidate;
            }
        }
        return minWidth;
    }
}
