// Stand-in for androidx.compose.ui.Modifier (only the members this project calls).
// An element applies itself to the node's view in applyTo (padding and scroll are read by UiNode).
package unnamed;

public interface ComposeModifier {
    default ComposeModifier then(ComposeModifier other) {
        if (other == null || other == ModifierCompanion.INSTANCE) {
            return this;
        }
        return this == ModifierCompanion.INSTANCE ? other : new Modifiers.Chain(this, other);
    }

    /** Sets what this element means on the node's view or layout facts. */
    default void applyTo(UiNode node) {
    }
}
