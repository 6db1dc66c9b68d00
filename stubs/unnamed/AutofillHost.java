// Stand-in for androidx.compose.ui.spatial.RectManager (autofill side) (only the members this project calls).
package unnamed;

public final class AutofillHost {
    public final AutofillHost boundsTracker = this;

    public void requestBounds(int semanticsId, StructureBoundsSetter setter) {
    }
}
