// Stand-in for androidx.compose.material3.tokens.ColorSchemeKeyTokens (only the members this project calls).
package unnamed;

public enum ColorToken {
    Background, OnSurface, OnSurfaceVariant, Outline, OutlineVariant, Primary, PrimaryContainer, Surface, SurfaceContainer, Error;
}
