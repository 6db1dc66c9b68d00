/*
 * Restart action for renderSettingsScreen. It keeps the exact arguments of the previous call,
 * including the raw settings map and every callback, and invoke calls renderSettingsScreen again
 * with them and with bit 0 of changed set.
 */
package unnamed;

import java.util.Map;

/** The restart block of HongGuoHelpers.renderSettingsScreen. */
public final class SettingsScreenBlock implements SuspendAction {
    public final boolean enabled;
    public final boolean showHint;
    /**
     * Held by reference, so a rerun sees whatever the map holds at that time, not a snapshot.
     */
    public final Map settings;
    public final boolean launcherHidden;
    public final String frameworkLine;
    public final ValueProvider onRequestScope;
    public final SettingsCallback onSave;
    public final ValueProvider onOpenFilterRules;
    public final ValueProvider onOpenLogs;
    public final Function1 onLauncherHiddenChange;
    /**
     * Incoming flags of the restarted call; the rerun ORs in 1, the low bit the render methods
     * hand to shouldExecute.
     */
    public final int changed;

    public SettingsScreenBlock(boolean enabled, boolean showHint, Map settings, boolean launcherHidden,
            String frameworkLine, ValueProvider onRequestScope, SettingsCallback onSave, ValueProvider onOpenFilterRules,
            ValueProvider onOpenLogs, Function1 onLauncherHiddenChange, int changed) {
        this.enabled = enabled;
        this.showHint = showHint;
        this.settings = settings;
        this.launcherHidden = launcherHidden;
        this.frameworkLine = frameworkLine;
        this.onRequestScope = onRequestScope;
        this.onSave = onSave;
        this.onOpenFilterRules = onOpenFilterRules;
        this.onOpenLogs = onOpenLogs;
        this.onLauncherHiddenChange = onLauncherHiddenChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        HongGuoHelpers.renderSettingsScreen(enabled, showHint, settings, launcherHidden, frameworkLine, onRequestScope,
                onSave, onOpenFilterRules, onOpenLogs, onLauncherHiddenChange, (ComposerRuntime) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
