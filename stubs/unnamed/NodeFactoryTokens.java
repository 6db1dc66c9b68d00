// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion members, as AiSettingsContent names them
// (only the members this project calls).
package unnamed;

public class NodeFactoryTokens {
    /** The node constructor; ComposerRuntime.createNode makes a UiNode for it. */
    public static final Applier applier = null;
    public static final NodeSetter setStyle = UiNodeOps.SET_MEASURE_POLICY;
    public static final NodeSetter setLocalMap = UiNodeOps.SET_LOCALS;
    public static final NodeSetter setHash = UiNodeOps.SET_KEY_HASH;
    public static final NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
    public static final ViewConfigurationUpdater setViewConfig = null;
}
