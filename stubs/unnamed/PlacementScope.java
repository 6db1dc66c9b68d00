// Stand-in for androidx.compose.ui.layout.Placeable.PlacementScope (only the members this project calls).
package unnamed;

public abstract class PlacementScope {
    /**
     * Places nothing here, unlike Compose.
     */
    public static void place(PlacementScope scope, Placeable placeable, int x, int y) {
    }
}
