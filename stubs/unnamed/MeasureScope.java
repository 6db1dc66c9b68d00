// Stand-in for androidx.compose.ui.layout.MeasureScope (only the members this project calls).
package unnamed;

import java.util.Map;

public interface MeasureScope extends Density {
    MeasureResult layout(int width, int height, Map alignmentLines, Function1 rulers, Function1 placementBlock);

    LayoutDirection getLayoutDirection();

    default MeasureResult placeLayout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return layout(width, height, alignmentLines, null, placementBlock);
    }
}
