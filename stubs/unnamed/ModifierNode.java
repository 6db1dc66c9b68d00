// Stand-in for androidx.compose.ui.Modifier.Node (only the members this project calls).
package unnamed;

public abstract class ModifierNode {
    public ModifierNode node = this;
    public boolean isAttached;

    public boolean lookaheadEnabled;

    public boolean canInterceptMeasure() {
        return true;
    }
}
