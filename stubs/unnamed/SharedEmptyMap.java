// Stand-in for kotlin.collections.EmptyMap (only the members this project calls).
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SharedEmptyMap {
    public static final Map INSTANCE = Collections.emptyMap();
}
