// Stand-in for androidx.compose.ui.input.pointer.SuspendPointerInputElement (only the members this project calls).
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public class PointerInputModifier implements ComposeModifier {
    public final Object key1;
    public final Object key2;
    public final PointerInputEventHandler handler;

    /**
     * Ignores mask, which Kotlin uses to null defaulted keys.
     */
    public PointerInputModifier(Object key1, Object key2, PointerInputEventHandler handler, int mask) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
    }
}
