// Stand-in for androidx.compose.foundation.layout.Spacer (only the members this project calls).
package unnamed;

public class Spacers {
    public static void spacer(ComposerRuntime composer, ComposeModifier modifier) {
        LayoutUtils.spacer(composer, modifier);
    }
}
