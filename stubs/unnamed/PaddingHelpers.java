// Stand-in for androidx.compose.foundation.layout padding helpers (only the members this project calls).
package unnamed;

public final class PaddingHelpers {
    public static float startPadding(PaddingSpec padding, LayoutDirection direction) {
        if (!(padding instanceof InsetValues)) {
            return 0.0F;
        }
        InsetValues v = (InsetValues) padding;
        // For Rtl this gives end, unlike Compose's calculateStartPadding, which gives start in
        // either direction; non-InsetValues give 0 here.
        return direction == LayoutDirection.Rtl ? v.end : v.start;
    }

    public static float endPadding(PaddingSpec padding, LayoutDirection direction) {
        if (!(padding instanceof InsetValues)) {
            return 0.0F;
        }
        InsetValues v = (InsetValues) padding;
        return direction == LayoutDirection.Rtl ? v.start : v.end;
    }

    /** Modifier.padding$default: bits 1, 2, 4 of defaults drop start, top, end; bottom is always 0. */
    public static ComposeModifier paddingDefaults(ComposeModifier modifier, float start, float top, float end, int defaults) {
        return Modifiers.padding(modifier, (defaults & 1) != 0 ? 0.0F : start, (defaults & 2) != 0 ? 0.0F : top,
                (defaults & 4) != 0 ? 0.0F : end, 0.0F);
    }

    public static ComposeModifier padding(ComposeModifier modifier, InsetValues padding) {
        return Modifiers.padding(modifier, padding.start, padding.top, padding.end, padding.bottom);
    }
}
