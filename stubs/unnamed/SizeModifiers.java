// Stand-in for androidx.compose.foundation.layout heightIn and wrapContentHeight (only the members this project calls).
package unnamed;

public final class SizeModifiers {
    /** heightIn(min, max): the stand-in layouts size to content, so nothing is added. */
    public static ComposeModifier minSize(ComposeModifier modifier, float min, float max) {
        return modifier;
    }

    public static ComposeModifier wrapContent(ComposeModifier modifier) {
        // Adds nothing, like minSize above.
        return modifier;
    }
}
