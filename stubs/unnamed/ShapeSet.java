// Stand-in for androidx.compose.material3.Shapes (only the members this project calls).
package unnamed;

public final class ShapeSet {
    /** Shapes.medium. The view stand-in does not draw text field outlines, so it has no value here. */
    public CornerShape medium;
}
