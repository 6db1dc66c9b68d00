// Stand-in for androidx.compose.ui.state.ToggleableState (only the members this project calls).
package unnamed;

public enum ToggleState {
    On,
    Off,
    Indeterminate
}
