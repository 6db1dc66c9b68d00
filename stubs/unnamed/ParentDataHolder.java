// Stand-in for androidx.compose.ui.layout.Measurable (only the members this project calls).
package unnamed;

public interface ParentDataHolder {
    Object parentData();
}
