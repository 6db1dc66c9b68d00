// Stand-in for androidx.compose.ui.autofill.AndroidAutofillManager (only the members this project calls).
package unnamed;

public class AutofillBridge {
    public LoadResult platform;
    public HostView view;
}
