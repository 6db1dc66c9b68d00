// Stand-in for androidx.compose.foundation.text.KeyboardActions (only the members this project calls).
package unnamed;

public final class KeyActions {
    public static final KeyActions defaults = new KeyActions();
}
