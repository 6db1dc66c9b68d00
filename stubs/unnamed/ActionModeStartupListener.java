// Stand-in for androidx.compose.ui.platform.actionmodecallback.TextActionModeCallback (only the members this project calls).
package unnamed;

public class ActionModeStartupListener {
}
