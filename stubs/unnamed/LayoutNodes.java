// Stand-in for androidx.compose.ui.node.SemanticsModifierNodeKt (only the members this project calls).
package unnamed;

public final class LayoutNodes {
    public static void invalidate(LayoutNode node) {
    }
}
