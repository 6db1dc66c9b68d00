// Stand-in for androidx.compose.ui.input.key.Key.Companion constants (only the members this project calls).
package unnamed;

public final class KeyCodes {
    /** Key values are the Android key code shifted left by 32 bits, as Key(Long) packs them. */
    public static final long DIRECTION_CENTER = ((long) android.view.KeyEvent.KEYCODE_DPAD_CENTER) << 32;
    public static final long ENTER = ((long) android.view.KeyEvent.KEYCODE_ENTER) << 32;
    public static final long NUMPAD_ENTER = ((long) android.view.KeyEvent.KEYCODE_NUMPAD_ENTER) << 32;
    public static final long SPACEBAR = ((long) android.view.KeyEvent.KEYCODE_SPACE) << 32;

    private KeyCodes() {
    }

    public static boolean matches(long key, long other) {
        return key == other;
    }
}
