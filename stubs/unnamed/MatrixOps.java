// Stand-in for androidx.compose.ui.graphics.Matrix.map(MutableRect) (only the members this project calls).
package unnamed;

public final class MatrixOps {
    /**
     * Leaves r unchanged; Compose's Matrix.map transforms the rectangle in place.
     */
    public static void mapRect(float[] m, FloatRect r) {
    }
}
