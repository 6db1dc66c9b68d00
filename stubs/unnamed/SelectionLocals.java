// Stand-in for androidx.compose.foundation.text.selection.LocalTextSelectionColors (only the members this project calls).
package unnamed;

public final class SelectionLocals extends LocalKey {
    public static final SelectionLocals localSelection = new SelectionLocals();

    public SelectionLocals() {
        super((Object) null);
    }

    /** ProvidedValue: this local and its value, for MiscHelpers.provideLocal. */
    public ReaderState provides(Object value) {
        return new ReaderState(this, value);
    }
}
