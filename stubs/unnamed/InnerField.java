// Stand-in for androidx.compose.material3.TextFieldLabelPosition.Attached (only the members this project calls).
package unnamed;

public final class InnerField {
    public InnerField() {
    }
}
