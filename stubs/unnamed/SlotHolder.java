// Stand-in for androidx.compose.ui.layout.SubcomposeLayoutState.PrecomposedSlotHandle (only the members this project calls).
package unnamed;

public interface SlotHolder {
    void deactivate();
}
