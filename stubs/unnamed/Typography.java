// Stand-in for androidx.compose.material3.Typography (only the members this project calls).
package unnamed;

public class Typography {
    public TextStyle labelStyle = new TextStyle();
    public TextStyle titleStyle = new TextStyle();
    /** AiSettingsContent reads a colour here (its Typography is a ColorScheme role). */
    public long size = ComposeUtils.color(0xFF49454FL);
}
