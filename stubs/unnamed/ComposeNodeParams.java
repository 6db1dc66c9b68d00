// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion getters as HongGuoHelpers names them (the UiNodeOps values) (only the members this project calls).
package unnamed;

public final class ComposeNodeParams {
    public static final NodeFactory CONSTRUCTOR = UiNodeOps.FACTORY;
    public static final NodeSetter SET_MEASURE_POLICY = UiNodeOps.SET_MEASURE_POLICY;
    public static final NodeSetter SET_LOCAL_MAP = UiNodeOps.SET_LOCALS;
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = UiNodeOps.SET_KEY_HASH;
    public static final NodeSetter SET_MODIFIER = UiNodeOps.SET_MODIFIER;
    public static final NodeInitializer NODE_INITIALIZER = new NodeInitializer() {
        @Override
        public Object invoke(Object node) {
            return UiNodeOps.UPDATE_HOOK.invoke(node);
        }
    };

    private ComposeNodeParams() {
    }
}
