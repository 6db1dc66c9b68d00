// Stand-in for androidx.compose.foundation.layout.PaddingValuesImpl (only the members this project calls).
package unnamed;

public final class InsetValues implements PaddingSpec {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public InsetValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
