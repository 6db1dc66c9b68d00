// Stand-in for androidx.compose.material3.SurfaceKt (LocalAbsoluteTonalElevation) (only the members this project calls).
package unnamed;

public final class SurfaceLocals {
    public static CompositionKey elevationKey;
}
