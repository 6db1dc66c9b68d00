// Stand-in for androidx.compose.ui.layout.LayoutCoordinates (only the members this project calls).
package unnamed;

public interface Coordinates {
    long toWindow(long position);

    long toRoot(long position);

    boolean isAttached();
}
