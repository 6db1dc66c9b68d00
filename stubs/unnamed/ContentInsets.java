// Stand-in for androidx.compose.foundation.layout.PaddingValuesImpl (only the members this project calls).
package unnamed;

public final class ContentInsets implements PaddingSource {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    /**
     * No non-negative check here, unlike PaddingValuesImpl, which rejects negative padding.
     */
    public ContentInsets(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public float calculateLeftPadding(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? start : end;
    }

    @Override
    public float calculateRightPadding(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? end : start;
    }

    @Override
    public float calculateTopPadding() {
        return top;
    }

    @Override
    public float calculateBottomPadding() {
        return bottom;
    }
}
