/*
 * Wraps a platform BlendModeColorFilter built from a packed long color and an int blend-mode code.
 * It keeps both raw inputs, so equality, hashing and the text form work on them rather than on the
 * platform object.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

public final class BlendColorFilter {
    public final BlendModeColorFilter filter;
    public final long color;
    public final int blendMode;

    public BlendColorFilter(int blendMode, long color) {
        this.filter = new BlendModeColorFilter(ColorUtils.toColorInt(color), BlendModeUtils.toBlendMode(blendMode));
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object other) {
        // Two filters are equal when ColorEquality accepts their colors and their mode codes
        // match. The wrapped platform filter is never compared.
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof BlendColorFilter)) {
            result = false;
        } else if (!ColorEquality.isEqual(this.color, ((BlendColorFilter) other).color)) {
            result = false;
        } else {
            result = this.blendMode == ((BlendColorFilter) other).blendMode;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int hash = ColorConstants.DEFAULT_HASH;
        hash = Long.hashCode(this.color) * 31 + Integer.hashCode(this.blendMode);
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BlendModeColorFilter(")
                .append("color=");
        Formatter.appendColor(this.color, sb, ", blendMode=");
        Object name = BlendModeNames.nameOf(this.blendMode);
        sb.append(name)
                .append(')');
        return sb.toString();
    }
}
