// Stand-in for androidx.compose.runtime.Updater (only the members this project calls).
package unnamed;

public class Updaters {
    /** Updater.set: applies the setter to the current node (every pass; the setters are idempotent). */
    public static void set(NodeSetter setter, ComposerRuntime composer, Object value) {
        composer.applyToNode(setter, value);
    }

    public static void setKeyHash(ComposerRuntime composer, int hash, NodeSetter setter) {
        composer.applyToNode(setter, hash);
    }

    public static void reconcile(ComposerRuntime composer, Object hook) {
        composer.applyToNode(hook, null);
    }
}
