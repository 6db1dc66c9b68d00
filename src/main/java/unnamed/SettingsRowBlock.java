/*
 * Restart action that reruns renderSettingsRow with the captured title, description and flags,
 * setting bit 0 of the flags each time.
 */
package unnamed;

/** Kind 3: the restart block of HongGuoHelpers.renderSettingsRow. */
public final class SettingsRowBlock implements SuspendAction {
    public final byte kind;
    /**
     * Flags of the original call; each rerun reuses them with 1 ORed in.
     */
    public final int changed;
    public final String title;
    public final String description;

    public SettingsRowBlock(byte kind, int changed, String title, String description) {
        this.kind = kind;
        this.changed = changed;
        this.title = title;
        this.description = description;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        HongGuoHelpers.renderSettingsRow(title, description, (ComposerRuntime) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
