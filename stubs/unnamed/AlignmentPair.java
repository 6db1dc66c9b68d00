// Stand-in for androidx.compose.ui.BiasAlignment (two-dimensional alignment by horizontal and vertical bias).
package unnamed;

public final class AlignmentPair {
    public final float horizontalBias;
    public final float verticalBias;

    public AlignmentPair(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
