// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion members (only the members this project calls).
package unnamed;

public class UiNodeOps {
    public static final NodeFactory FACTORY = UiNode::new;
    public static final NodeSetter SET_MEASURE_POLICY = (node, value) -> {
        ((UiNode) node).setMeasurePolicy(value);
        return Unit.INSTANCE;
    };
    public static final NodeSetter SET_LOCALS = (node, value) -> {
        ((UiNode) node).localMap = value;
        return Unit.INSTANCE;
    };
    /**
     * Any value that is not a Number sets the key hash to 0 in this stub, whereas Compose's setter
     * takes an Int.
     */
    public static final NodeSetter SET_KEY_HASH = (node, value) -> {
        ((UiNode) node).keyHash = value instanceof Number ? ((Number) value).intValue() : 0;
        return Unit.INSTANCE;
    };
    public static final NodeSetter SET_MODIFIER = (node, value) -> {
        ((UiNode) node).setModifier((ComposeModifier) value);
        return Unit.INSTANCE;
    };
    /** Reconcile hook: nothing to do for a view node. */
    public static final NodeUpdate UPDATE_HOOK = new NodeUpdate() {
        @Override
        public Object invoke(Object node) {
            return Unit.INSTANCE;
        }
    };
}
