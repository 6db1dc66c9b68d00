// Stand-in for androidx.compose.material3.tokens.MotionSchemeKeyTokens (only the members this project calls).
package unnamed;

public enum MotionKey {
    FastEffects, FastSpatial;
}
