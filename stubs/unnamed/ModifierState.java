// Stand-in for androidx.compose.ui.text.TextStyle as AiSettingsContent names it (only the members this project calls).
package unnamed;

public class ModifierState extends TextStyling {
    public ModifierState() {
    }

    public ModifierState(float fontSizeSp, boolean bold) {
        super(fontSizeSp, bold);
    }
}
