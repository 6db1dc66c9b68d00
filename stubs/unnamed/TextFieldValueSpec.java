// Stand-in for androidx.compose.ui.text.input.TextFieldValue (only the members this project calls).
package unnamed;

public final class TextFieldValueSpec {
    public final long selection;

    public TextFieldValueSpec(long selection) {
        this.selection = selection;
    }
}
