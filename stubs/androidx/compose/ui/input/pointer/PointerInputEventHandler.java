// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler (only the members this project calls).
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
}
