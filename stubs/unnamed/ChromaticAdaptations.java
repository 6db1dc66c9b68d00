// Stand-in for androidx.compose.ui.graphics.colorspace.Adaptation (Bradford).
package unnamed;

public final class ChromaticAdaptations {
    public static final ChromaticAdaptations DEFAULT = new ChromaticAdaptations(new float[]{0.8951F, -0.7502F, 0.0389F,
            0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F});
    public final float[] matrix;

    public ChromaticAdaptations(float[] matrix) {
        this.matrix = matrix;
    }
}
