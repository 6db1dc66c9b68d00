// Stand-in for androidx.compose.foundation.layout.PaddingValuesImpl (only the members this project calls).
package unnamed;

public final class ContentInsets implements PaddingSource {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public ContentInsets(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    /** calculateLeftPadding */
    @Override
    public float a(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? start : end;
    }

    /** calculateRightPadding */
    @Override
    public float b(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? end : start;
    }

    /** calculateTopPadding */
    @Override
    public float c() {
        return top;
    }

    /** calculateBottomPadding */
    @Override
    public float d() {
        return bottom;
    }
}
