// Stand-in for androidx.compose.ui.focus.FocusTargetNode (only the members this project calls).
package unnamed;

public abstract class FocusTarget extends ChainNode {
    public Coordinator coordinator;

    public abstract Enum focusState();

    public Bounds boundsIn(Coordinates coordinates) {
        return Bounds.zero;
    }
}
