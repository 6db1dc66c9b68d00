// Stand-in for androidx.compose.foundation.ClickableKt (only the members this project calls).
package unnamed;

public final class ClickableModifiers {
    public static ComposeModifier clickable(ComposeModifier modifier, ModifierHandler interactionSource, Object indication, boolean enabled, String onClickLabel, ValueProvider onClick, int mask) {
        // The modifier comes back with no click handling added, unlike Compose's clickable.
        return modifier;
    }
}
