// Stand-in for the Modifier.Node of SlotKeyHolder (only the members this project calls).
package unnamed;

public class SlotKeyNode extends ModifierNode {
    public ModifierProvider slot;

    public SlotKeyNode(ModifierProvider slot) {
        this.slot = slot;
    }
}
