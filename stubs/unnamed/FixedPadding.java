// Stand-in for androidx.compose.foundation.layout.PaddingValuesImpl (fixed start/top/end/bottom padding in dp).
package unnamed;

/**
 * Accepts negative dp; PaddingValuesImpl requires non-negative.
 */
public final class FixedPadding implements PaddingSpec {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public FixedPadding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
