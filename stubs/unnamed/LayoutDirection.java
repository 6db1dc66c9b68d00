// Stand-in for androidx.compose.ui.unit.LayoutDirection (only the members this project calls).
package unnamed;

public enum LayoutDirection {
    Ltr, Rtl;
}
