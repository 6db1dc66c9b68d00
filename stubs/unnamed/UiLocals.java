// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt (LocalDensity, LocalFocusManager,
// LocalClipboardManager) (only the members this project calls).
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public class UiLocals {
    public static final LocalKey DENSITY = new LocalKey(c -> new ScreenDensity(c.density(),
            c.context == null ? 1f : c.context.getResources().getConfiguration().fontScale));
    /** The focus manager: the stand-in clears focus from the activity's focused view. */
    public static final LocalKey FOCUS_MANAGER = new LocalKey(c -> new FocusClearer(c.context));
    /**
     * This gives null when the context is null, and the platform clipboard service otherwise;
     * Compose's LocalClipboardManager gives a Compose ClipboardManager instead.
     */
    public static final LocalKey CLIPBOARD = new LocalKey(
            c -> c.context == null ? null : (ClipboardManager) c.context.getSystemService(Context.CLIPBOARD_SERVICE));

    /** The same locals under RootLogUtils' names. */
    public static final LocalKey focusManager = FOCUS_MANAGER;
    public static final LocalKey inspectionMode = new LocalKey(Boolean.FALSE);
    public static final LocalKey layoutDirection = new LocalKey(LayoutDirection.Ltr);

    /** FocusManager.clearFocus() over the activity's current focus. */
    public static final class FocusClearer implements FocusManager, FocusHandler {
        public final Context context;

        public FocusClearer(Context context) {
            this.context = context;
        }

        @Override
        public void clearFocus(boolean force) {
            // force is never read, and a context that is not an Activity clears nothing.
            if (context instanceof android.app.Activity) {
                android.view.View v = ((android.app.Activity) context).getCurrentFocus();
                if (v != null) {
                    v.clearFocus();
                }
            }
        }
    }
}
