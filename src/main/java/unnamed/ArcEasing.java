/*
 * Maps a progress value in [rangeStart, rangeEnd] to a position on a quarter-ellipse arc between
 * (fromX, fromY) and (toX, toY). It uses a straight line instead in mode 3 or when the arc is
 * nearly flat. The constructor builds a 101-entry table that turns a fraction of arc length into a
 * fraction of the 90-degree angle, so equal progress steps cover equal distances along the curve.
 * setProgress stores the sine and cosine of the current angle, and getDx and getDy read them, so
 * setProgress must be called first.
 */
package unnamed;

import java.util.Arrays;

public final class ArcEasing {
    public float sinValue;
    public float cosValue;
    public final float rangeStart;
    public final float rangeEnd;
    public final float fromX;
    public final float fromY;
    public final float toX;
    public final float toY;
    public final float direction;
    public final float invRange;
    public final float[] lengthTable;
    public final boolean isLinear;
    public final float baseX;
    public final float baseY;
    public final float dxScale;
    public final float dyScale;
    public final float arcLength;
    public final float normalizedLength;

    public ArcEasing(int mode, float start, float end, float x1, float y1, float x2, float y2) {
        boolean linear;
        this.rangeStart = start;
        this.rangeEnd = end;
        this.fromX = x1;
        this.fromY = y1;
        this.toX = x2;
        this.toY = y2;
        float dx = x2 - x1;
        float dy = y2 - y1;
        // The direction is -1 for mode 1, for mode 4 when the arc rises (dy > 0) and for mode 5
        // when it falls; otherwise it is +1. A value of -1 swaps the arc's base corner and makes
        // setProgress measure from rangeEnd.
        this.direction = (mode == 1 || (mode == 4 ? dy > 0.0f : mode == 5 && dy < 0.0f)) ? -1.0f : 1.0f;
        // end must differ from start; otherwise every value derived from invRange is infinite or
        // NaN.
        this.invRange = 1.0f / (end - start);
        this.lengthTable = new float[101];
        boolean linearMode = mode == 3;
        // Mode 3, or a dx or dy under 0.001 in size, takes the straight-line branch, which leaves
        // dxScale and dyScale as NaN. getDx and getDy are therefore meaningful only when isLinear
        // is false.
        if (linearMode || Math.abs(dx) < 0.001f || Math.abs(dy) < 0.001f) {
            linear = true;
            float length = (float) Math.hypot(dy, dx);
            this.arcLength = length;
            this.normalizedLength = length * this.invRange;
            this.baseX = dx * this.invRange;
            this.baseY = dy * this.invRange;
            this.dxScale = Float.NaN;
            this.dyScale = Float.NaN;
        } else {
            this.dxScale = this.direction * dx;
            this.dyScale = (-this.direction) * dy;
            this.baseX = this.direction == -1.0f ? x2 : x1;
            this.baseY = this.direction == -1.0f ? y1 : y2;
            float arcWidth = x2 - x1;
            float arcHeight = y1 - y2;
            // This scratch buffer is shared through ColorUtils. Entries 1 to 90 are overwritten
            // here, while the search below also reads entry 0, which this code never writes.
            float[] lengths = ColorUtils.scratch;
            float prevY = arcHeight;
            float total = 0.0f;
            float prevX = 0.0f;
            int step = 1;
            // Cumulative length of the quarter ellipse, sampled in one-degree steps
            while (true) {
                // step * 90 / 90 is just step degrees. The walk goes from 1° to 90° on the ellipse
                // (sin·width, cos·height), starting from (0, arcHeight), the 0° point held in
                // prevX and prevY.
                double angle = (float) Math.toRadians(step * 90.0 / 90.0);
                float px = ((float) Math.sin(angle)) * arcWidth;
                float py = ((float) Math.cos(angle)) * arcHeight;
                total += (float) Math.hypot(px - prevX, py - prevY);
                lengths[step] = total;
                if (step == 90) {
                    break;
                }
                step++;
                prevX = px;
                prevY = py;
            }
            // Dividing every cumulative length by the total makes entry 90 exactly 1, so entry k
            // is the fraction of arc length covered by k degrees.
            this.arcLength = total;
            int index = 1;
            while (true) {
                lengths[index] = lengths[index] / total;
                if ((index == 90 ? 1 : 0) != 0) {
                    break;
                } else {
                    index++;
                }
            }
            int length = this.lengthTable.length;
            for (int slot = 0; slot < length; slot++) {
                float fraction = slot / 100.0f;
                // binarySearch returns −(insertionPoint) − 1 on a miss, so lowerIndex is the last
                // entry below the fraction. Example: fraction 0.05 lies between lengths[4] = 0.044
                // and lengths[5] = 0.056; found is −6 and lowerIndex is 4, so the slot gets ((0.05
                // − 0.044) / 0.012 + 4) / 90 = 4.5 / 90.
                int found = Arrays.binarySearch(lengths, 0, 91, fraction);
                if (found >= 0) {
                    this.lengthTable[slot] = found / 90.0f;
                } else if (found == -1) {
                    this.lengthTable[slot] = 0.0f;
                } else {
                    int insertion = -found;
                    int lowerIndex = insertion - 2;
                    float lower = lengths[lowerIndex];
                    this.lengthTable[slot] = ((fraction - lower) / (lengths[insertion - 1] - lower) + lowerIndex) / 90.0f;
                }
            }
            // Arc length per unit of progress, used to scale the tangent in getDx and getDy.
            this.normalizedLength = this.arcLength * this.invRange;
            linear = false;
        }
        this.isLinear = linear;
    }

    public final float getDx() {
        // Takes the ellipse's tangent at the current angle and scales it to length
        // normalizedLength, giving the displacement per unit of progress. The direction multiplier
        // flips it for reversed arcs.
        float hypot = (float) Math.hypot(this.dxScale * this.cosValue, (-this.dyScale) * this.sinValue);
        return ((this.normalizedLength / hypot) * (this.dxScale * this.cosValue)) * this.direction;
    }

    public final float getDy() {
        float hypot = (float) Math.hypot(this.dxScale * this.cosValue, (-this.dyScale) * this.sinValue);
        return ((this.normalizedLength / hypot) * ((-this.dyScale) * this.sinValue)) * this.direction;
    }

    public final void setProgress(float value) {
        // t is clamped to 0 and 1; values in between interpolate between adjacent table slots.
        // Example: t = 0.237 gives scaled = 23.7 and i = 23, so eased = table[23] + 0.7 ×
        // (table[24] − table[23]). Because t < 1, i + 1 is never past slot 100.
        float t = (this.direction == -1.0f ? this.rangeEnd - value : value - this.rangeStart) * this.invRange;
        float eased = 0.0f;
        if (!(((double) t) <= 0.0d)) {
            eased = 1.0f;
            if (!(((double) t) >= 1.0d)) {
                float scaled = t * 100.0f;
                int i = (int) scaled;
                float[] table = this.lengthTable;
                eased = ((table[i + 1] - table[i]) * (scaled - i)) + table[i];
            }
        }
        // 1.5707964 is π/2, so eased 0 to 1 maps to an angle of 0 to 90 degrees.
        double angle = eased * 1.5707964f;
        this.sinValue = (float) Math.sin(angle);
        this.cosValue = (float) Math.cos(angle);
    }
}
