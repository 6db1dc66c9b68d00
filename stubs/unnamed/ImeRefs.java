// Stand-in for androidx.compose.ui.text.input.InputMethodManagerImpl (only the members this project calls).
package unnamed;

public final class ImeRefs {
    public Object imeLazy;

    public Object view;

    public Object controller;
}
