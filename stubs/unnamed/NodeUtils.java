// Stand-in for androidx.compose.ui.node DelegatableNode helpers, rememberComposableLambda and lazyLayoutSemantics (only the members this project calls).
package unnamed;

public final class NodeUtils {
    public static UiNode requireUiNode(NodeHandle node) {
        // Always throws, even for an attached node, unlike Compose's requireLayoutNode, which
        // returns the node's layout node; requireOwner below does the same.
        throw new IllegalStateException("This node is not attached to a layout node.");
    }

    public static ChainNode popOrNull(InputHandlerQueue stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        return (ChainNode) stack.removeAt(stack.size - 1);
    }

    /** The stand-in's modifier nodes have no child layout nodes. */
    public static void addChildren(InputHandlerQueue stack, ChainNode node) {
    }

    /** rememberComposableLambda. */
    public static Object composableLambda(int key, Object block, ComposerRuntime composer) {
        return ComposeUtils.rememberLambda(key, block, composer);
    }

    public static Object requireOwner(NodeHandle node) {
        throw new IllegalStateException("This node is not attached to an owner.");
    }

    /** Semantics are not modelled here. */
    public static ComposeModifier scrollableWith(ComposeModifier modifier, ValueProvider itemProvider, NodeCallback state,
            ScaleValue orientation, boolean userScrollEnabled) {
        return modifier;
    }
}
