/*
 * Captures every argument of one renderSettingsSection call so the composer can run that same call
 * again when it restarts the group. invoke receives the composer and a second argument that it
 * never reads, replays the call with the captured values, and returns Unit.
 */
package unnamed;

/** The restart block of HongGuoHelpers.renderSettingsSection. */
public final class SettingsSectionBlock implements SuspendAction {
    public final String title;
    public final String description;
    public final String value;
    public final Function1 onValueChange;
    public final ComposeModifier modifier;
    public final String placeholder;
    public final boolean singleLine;
    public final int minLines;
    public final ValueProvider onCommit;
    public final int changed;
    public final int changed1;

    public SettingsSectionBlock(String title, String description, String value, Function1 onValueChange,
            ComposeModifier modifier, String placeholder, boolean singleLine, int minLines, ValueProvider onCommit,
            int changed, int changed1) {
        this.title = title;
        this.description = description;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.onCommit = onCommit;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The first flag word gets bit 0 set, the bit that the composable bodies here pass to
        // shouldExecute as its first argument. The second flag word is passed on unchanged.
        HongGuoHelpers.renderSettingsSection(title, description, value, onValueChange, modifier, placeholder,
                singleLine, minLines, onCommit, (ComposerRuntime) composer, changed | 1, changed1);
        return Unit.INSTANCE;
    }
}
