// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat (only the members this project calls).
package unnamed;

public final class ImeController {
    public Object delegate;

    /**
     * Empty, like hide; AndroidX shows or hides the soft keyboard.
     */
    public void show() {
    }

    public void hide() {
    }
}
