// Stand-in for androidx.compose.foundation.layout.SizeKt (size, width, height, fillMaxWidth) (only the members this project calls).
package unnamed;

public final class SpaceSpecs {
    /** Modifier.fillMaxWidth(). */
    public static final FillModifier FILL_MAX_WIDTH = new FillModifier(true, false);

    private SpaceSpecs() {
    }

    public static ComposeModifier size(ComposeModifier modifier, float dp) {
        return Sizes.size(modifier, dp);
    }

    public static ComposeModifier width(float dp) {
        return Sizes.width(dp);
    }

    public static ComposeModifier height(ComposeModifier modifier, float dp) {
        return Sizes.height(modifier, dp);
    }
}
