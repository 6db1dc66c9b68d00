// Stand-in for androidx.activity.ComponentActivity (only the members this project calls).
// Back presses go through a dispatcher that composables (BackHandler) register with.
package unnamed;

import java.util.ArrayList;

public class DataHolder extends android.app.Activity {
    /** androidx OnBackPressedDispatcher: the last enabled callback handles back. */
    public static final class BackDispatcher {
        public final ArrayList<Object[]> callbacks = new ArrayList<>();

        /** Adds a callback ({enabled Boolean, ValueProvider action}) and returns it. */
        public Object[] add(boolean enabled, ValueProvider onBack) {
            Object[] entry = {enabled, onBack};
            callbacks.add(entry);
            return entry;
        }

        public void remove(Object[] entry) {
            callbacks.remove(entry);
        }

        /** Runs the last enabled callback; false when none handled it. */
        public boolean dispatch() {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                Object[] e = callbacks.get(i);
                if ((Boolean) e[0] && e[1] != null) {
                    ((ValueProvider) e[1]).get();
                    return true;
                }
            }
            return false;
        }
    }

    public final BackDispatcher backDispatcher = new BackDispatcher();

    /** Callbacks registered with the activity (the ComponentActivity helpers' listener list). */
    public static final class CallbackHost {
        public final ArrayList<Object> callbacks = new ArrayList<>();

        public void register(Object callback) {
            callbacks.add(callback);
        }
    }

    public final CallbackHost callbackHost = new CallbackHost();

    public DataHolder() {
    }

    public BackDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Calls ComposeHelper.dispose first, which ComponentActivity's onDestroy does not do.
        ComposeHelper.dispose(this);
        super.onDestroy();
    }
}
