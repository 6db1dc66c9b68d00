// Stand-in for androidx.compose.ui.node.ComposeUiNode.Constructor, a kotlin Function0 making a node
// (only the members this project calls).
package unnamed;

public interface NodeFactory {
    /** ComposeUiNode.Companion, as AiSettingsContent reaches it. */
    Object INSTANCE = UiNode.COMPANION;

    Object createNode();
}
