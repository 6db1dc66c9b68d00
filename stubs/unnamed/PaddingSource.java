// Stand-in for androidx.compose.foundation.layout.PaddingValues (only the members this project calls).
package unnamed;

public interface PaddingSource {
    float a(LayoutDirection layoutDirection);

    float b(LayoutDirection layoutDirection);

    float c();

    float d();
}
