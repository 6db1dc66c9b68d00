/*
 * Modifier element with no fields that creates IntrinsicSizeNode instances set to the Max
 * intrinsic size, with enforceIncoming switched on. Because no state differs between instances,
 * they are all equal and share one hash. An update simply reapplies the same two settings to an
 * existing node.
 */
package unnamed;

final class MaxSizeModifierFactory extends ModifierElement {
    @Override
    public final ModifierNode create() {
        IntrinsicSizeNode node = new IntrinsicSizeNode();
        node.intrinsicSize = IntrinsicSize.Max;
        node.enforceIncoming = true;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class equals any other, because there is no per-instance state to
        // compare.
        return (obj instanceof MaxSizeModifierFactory ? (MaxSizeModifierFactory) obj : null) != null;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true) + (IntrinsicSize.Max.hashCode() * 31);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        IntrinsicSizeNode node = (IntrinsicSizeNode) modifierNode;
        node.intrinsicSize = IntrinsicSize.Max;
        node.enforceIncoming = true;
    }

    public MaxSizeModifierFactory() {}
}
