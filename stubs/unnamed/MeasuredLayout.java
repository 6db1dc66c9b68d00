// Stand-in for the MeasureResult made by IntrinsicsMeasureScope.layout (only the members this project calls).
package unnamed;

import java.util.Map;

public class MeasuredLayout implements MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final ContentLambda2 rulers;

    public MeasuredLayout(int width, int height, Map alignmentLines, ContentLambda2 rulers) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulers;
    }
}
