// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt (only the members this project calls).
package unnamed;

public final class ChangedFlags {
    public static int update(int flags) {
        // The flags come back unchanged, whereas Compose's updateChangedFlags rewrites the changed
        // bits.
        return flags;
    }
}
