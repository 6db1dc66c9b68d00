// Stand-in for RowScope's Modifier.weight(1f) (foundation LayoutWeightElement(1f, fill = true)).
package unnamed;

public final class ModifierFactory {
    public static ComposeModifier create() {
        return new WeightElement(1.0F, true);
    }
}
