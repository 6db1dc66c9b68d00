// Stand-in for androidx.compose.ui.text.input.TextInputServiceAndroid (only the members this project calls).
package unnamed;

public final class InputConnectionTask {
    public ImeRefs refs;

    public Object pendingRequest;

    public InputHandlerQueue queue;

    public android.view.View view;
}
