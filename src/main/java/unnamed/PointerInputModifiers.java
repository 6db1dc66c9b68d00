/*
 * Adds a pointer-input modifier keyed by one object and chains it after the given modifier.
 * DEFAULT_SCOPE is built once, when the class loads.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
    public static final ScopeHolder DEFAULT_SCOPE;

    public static final ComposeModifier pointerInput(ComposeModifier modifier, Object key1, PointerInputEventHandler block) {
        return modifier.then(new PointerInputModifier(key1, null, block, 6));
    }

    static {
        DEFAULT_SCOPE = new ScopeHolder(ScopeFactory.DEFAULT, null);
    }
}
