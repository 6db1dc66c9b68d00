// Stand-in for androidx.compose.foundation.layout.PaddingValues (only the members this project calls).
package unnamed;

public interface PaddingSource {
    float calculateLeftPadding(LayoutDirection layoutDirection);

    float calculateRightPadding(LayoutDirection layoutDirection);

    float calculateTopPadding();

    float calculateBottomPadding();
}
