/*
 * Process-wide slot for the module entry. Log sites read it and forward to the framework log only
 * while it is set.
 */
package unnamed;

import io.github.renrarex.lsp_hongguoenhance.HookEntry;

/**
 * Holds the module entry once the framework has loaded it into the host. Every hook-side log site
 * reads it and logs to the framework only when it is set.
 */
public final class HookHolder {
    /**
     * volatile, so that a value set on one thread is seen by log sites on other threads without
     * locking.
     */
    public static volatile HookEntry xposed;

    /**
     * Not part of the holder: BackgroundMeasureTask (a library copy) calls compose's
     * TextStyle.resolveDefaults under this name. Returns the style unchanged.
     */
    public static ModifierState resolveDefaults(ModifierState style, LayoutDirection layoutDirection) {
        return style;
    }
}
