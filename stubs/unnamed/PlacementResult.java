// Stand-in for androidx.compose.ui.layout.MeasureResult (only the members this project calls).
package unnamed;

import java.util.Map;

public interface PlacementResult {
    Map entries();

    void commit();

    int size();

    UnaryAction rulers();

    int width();
}
