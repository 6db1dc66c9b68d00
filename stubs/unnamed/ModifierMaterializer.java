// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier (only the members this project calls).
package unnamed;

public class ModifierMaterializer {
    /** The stand-in's modifiers need no composed factory, so the chain is used as it is. */
    public static ComposeModifier materialize(ComposerRuntime composer, ComposeModifier modifier) {
        return modifier == null ? ModifierCompanion.INSTANCE : modifier;
    }
}
