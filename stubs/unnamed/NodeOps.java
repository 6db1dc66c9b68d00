// Stand-in for androidx.compose.runtime.Updater, as AiSettingsContent names it (only the members this project calls).
package unnamed;

public class NodeOps {
    public static void setValue(NodeSetter setter, ComposerRuntime composer, Object value) {
        composer.applyToNode(setter, value);
    }

    public static void setInt(ComposerRuntime composer, int value, NodeSetter setter) {
        composer.applyToNode(setter, value);
    }

    public static void setFlag(ComposerRuntime composer, Object hook) {
        composer.applyToNode(hook, null);
    }
}
