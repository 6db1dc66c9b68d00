// Stand-in for androidx.compose.material3.Typography as AiSettingsContent names it: the text styles it reads.
package unnamed;

public final class ThemeState {
    /** titleSmall: the filter-rules row title. */
    public ModifierState titleColor = new ModifierState(14f, false);
    /** bodySmall: hints and summaries. */
    public ModifierState disabledColor = new ModifierState(12f, false);
    /** titleLarge: the "›" arrow. */
    public ModifierState accentColor = new ModifierState(20f, false);
    /** titleSmall: the thinking-options and module-process row titles. */
    public ModifierState thinkingColor = new ModifierState(14f, false);
}
