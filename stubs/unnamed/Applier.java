// Stand-in for androidx.compose.ui.node.ComposeUiNode.Constructor as AiSettingsContent types it (a NodeFactory).
package unnamed;

public interface Applier extends NodeFactory {
}
