// Stand-in for androidx.compose.material3.ProgressIndicatorKt (CircularProgressIndicator) (only the members this project calls).
package unnamed;

public final class ScheduledDrawContent {
    /**
     * Draws nothing here, unlike material3.
     */
    public static void render(ComposeModifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, ComposerRuntime composer, int changed) {
    }
}
