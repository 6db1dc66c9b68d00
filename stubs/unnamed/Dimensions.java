// Stand-in for Modifier.fillMaxWidth() and Modifier.width(dp) (foundation SizeKt) as AiSettingsContent names them.
package unnamed;

public final class Dimensions {
    /** Modifier.fillMaxWidth(). */
    public static final ComposeModifier DEFAULT = Sizes.FILL;

    /** Modifier.width(value.dp). */
    public static ComposeModifier dp(float value) {
        return Sizes.width(value);
    }
}
