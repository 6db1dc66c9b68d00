// Stand-in for the MeasureResult made by IntrinsicsMeasureScope.layout (only the members this project calls).
package unnamed;

import java.util.Map;

public class MeasuredLayout implements MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 rulers;

    public MeasuredLayout(int width, int height, Map alignmentLines, Function1 rulers) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulers;
    }
}
