// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistry (only the members this project calls).
package unnamed;

import java.util.Collections;
import java.util.Map;

public class SaveableRegistry {
    public Map performSave() {
        // Always empty here; Compose returns its providers' values.
        return Collections.emptyMap();
    }
}
