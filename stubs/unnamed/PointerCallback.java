// Stand-in for androidx.compose.ui.semantics.Role (boxed).
package unnamed;

public final class PointerCallback {
    public final int value;

    public PointerCallback(int value) {
        this.value = value;
    }
}
