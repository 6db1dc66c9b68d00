// Stand-in for androidx.compose.ui.layout.LayoutNodeSubcompositionsState (root holder) (only the members this project calls).
package unnamed;

public class LayoutHost {
    public LayoutNode layoutNode;
}
