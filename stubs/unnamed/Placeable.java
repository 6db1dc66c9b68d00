// Stand-in for androidx.compose.ui.layout.Placeable (only the members this project calls).
package unnamed;

public abstract class Placeable {
    public int width;
    public int height;
}
