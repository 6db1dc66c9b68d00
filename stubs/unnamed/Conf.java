// Stand-in for kotlin.collections.MapsKt.mapOf(vararg Pair) (only the members this project calls).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Conf {
    private Conf() {
    }

    /** mapOf(pairs): insertion-ordered map of each pair's first to its second. */
    public static Map mapOf(ReaderState... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (ReaderState pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
