// Stand-in for the material-icons cache field of Icons.Filled.Add (androidx.compose.material.icons.filled.AddKt._add).
package unnamed;

public final class IconCache {
    public static ImageVector addIcon;

    private IconCache() {
    }
}
