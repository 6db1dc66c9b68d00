/*
 * Modifier element that carries a slot: createNode wraps it in a new SlotKeyNode, update reassigns
 * it on an existing node, and two holders are equal only when they hold the same slot instance,
 * with the hash taken from that slot.
 */
package unnamed;

final class SlotKeyHolder extends NodeElement {
    public final ModifierProvider slot;

    public SlotKeyHolder(ModifierProvider slot) {
        this.slot = slot;
    }

    @Override
    public ModifierNode createNode() {
        return new SlotKeyNode(this.slot);
    }

    @Override
    public void update(ModifierNode node) {
        ((SlotKeyNode) node).slot = this.slot;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SlotKeyHolder) {
                SlotKeyHolder other = (SlotKeyHolder) obj;
                if (this.slot == other.slot){
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.slot.hashCode();
    }
}
