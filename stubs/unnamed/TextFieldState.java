// Stand-in for androidx.compose.ui.text.AnnotatedString (only the text) (only the members this project calls).
package unnamed;

public final class TextFieldState {
    public final String text;

    public TextFieldState(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
