// Stand-in for androidx.compose.ui.layout.LayoutNodeSubcompositionsState.Scope (only the members this project calls).
package unnamed;

public class MeasureTracker {
    /**
     * Always false; in Compose it is true during lookahead measure and layout.
     */
    public boolean isLookahead() {
        return false;
    }
}
