// Stand-in for androidx.compose.runtime.Updater and material3 Scaffold, as HongGuoHelpers names them
// (only the members this project calls).
package unnamed;

public class NodeUpdater {
    public static void set(NodeSetter setter, ComposerRuntime composer, Object value) {
        composer.applyToNode(setter, value);
    }

    public static void setCompositeKeyHash(ComposerRuntime composer, int hash, NodeSetter setter) {
        composer.applyToNode(setter, hash);
    }

    public static void reconcile(ComposerRuntime composer, Object hook) {
        composer.applyToNode(hook, null);
    }

    public static void scaffold(ComposeModifier modifier, Object topBar, Object bottomBar, Object snackbarHost,
            Object fab, int fabPosition, long containerColor, long contentColor, Object insets, Object content,
            ComposerRuntime composer, int changed, int changed1) {
        UiSupport.scaffold(modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, containerColor, contentColor,
                insets, content, composer, changed, changed1);
    }
}
