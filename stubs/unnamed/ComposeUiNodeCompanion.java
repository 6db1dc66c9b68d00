// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (only the members this project calls).
package unnamed;

public final class ComposeUiNodeCompanion {
    public static final ComposeUiNodeCompanion INSTANCE = new ComposeUiNodeCompanion();

    private ComposeUiNodeCompanion() {
    }
}
