// Stand-in for androidx.compose.ui.input.pointer.PointerEvent (only the members this project calls).
package unnamed;

import java.util.List;

public class ScopeHolder {
    public final List changes;

    public ScopeHolder(List changes, Object internalEvent) {
        this.changes = changes;
    }
}
