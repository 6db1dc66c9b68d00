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
        SlotKeyNode slotKeyNode = (SlotKeyNode) node;
        // The existing node is kept and only its slot is swapped.
        slotKeyNode.slot = this.slot;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses slot identity, and hashCode also depends only on slot, so equal holders
        // hash alike.
        if (this != obj) {
            if (obj instanceof SlotKeyHolder) {
                SlotKeyHolder other = (SlotKeyHolder) obj;
                ModifierProvider slot = other.slot;
                if (this.slot == slot){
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
