// Stand-in for androidx.compose.foundation.layout.WindowInsets (only the members this project calls).
package unnamed;

public interface WindowInsetsSource {
    int getLeft(DensityConverter density, LayoutDirection layoutDirection);

    int getTop(DensityConverter density);

    int getRight(DensityConverter density, LayoutDirection layoutDirection);

    int getBottom(DensityConverter density);
}
