// Stand-in for androidx.compose.ui.layout.MeasurePolicy (only the members this project calls).
// viewKind/gravity tell the node stand-in which Android container to use (UiNode.KIND_*).
package unnamed;

import java.util.List;

public interface MeasurePolicy {
    default int viewKind() {
        return UiNode.KIND_BOX;
    }

    /** android.view.Gravity for the container's children, or -1. */
    default int gravity() {
        return -1;
    }

    default MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        return null;
    }

    /**
     * Zero here; Compose's defaults measure the children to find intrinsics.
     */
    default int minIntrinsicWidth(Density density, List measurables, int height) {
        return 0;
    }

    default int minIntrinsicHeight(Density density, List measurables, int width) {
        return 0;
    }

    default int maxIntrinsicWidth(Density density, List measurables, int height) {
        return 0;
    }

    default int maxIntrinsicHeight(Density density, List measurables, int width) {
        return 0;
    }
}
