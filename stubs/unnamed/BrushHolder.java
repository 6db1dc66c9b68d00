// Stand-in for androidx.compose.foundation.BorderStroke (only the members this project calls).
package unnamed;

/**
 * This stub has no width or brush, unlike BorderStroke.
 */
public class BrushHolder {
}
