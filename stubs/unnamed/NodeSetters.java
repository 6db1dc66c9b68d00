// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion members, as ContentLambda and
// RootLogUtils name them (only the members this project calls).
package unnamed;

public class NodeSetters {
    public static final NodeFactory factory = UiNodeOps.FACTORY;
    public static final NodeFactory constructor = UiNodeOps.FACTORY;
    public static final NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
    public static final NodeSetter setMeasureRule = UiNodeOps.SET_MEASURE_POLICY;
    public static final NodeSetter setLocalMap = UiNodeOps.SET_LOCALS;
    public static final NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
    public static final NodeSetter setCompositeKeyHash = UiNodeOps.SET_KEY_HASH;
    public static final NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
    public static final NodeUpdate updateHook = UiNodeOps.UPDATE_HOOK;
}
