// Stand-in for androidx.compose.runtime.CompositionLocalMap (only the members this project calls).
package unnamed;

import java.util.Map;

public class CompositionLocalMap {
    public final Map<Object, Object> values;

    public CompositionLocalMap(Map<Object, Object> values) {
        this.values = values;
    }
}
