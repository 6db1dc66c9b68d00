/*
 * A static concurrent map from series id to title. ConcurrentHashMap rejects null keys, which is
 * why load checks for null before calling get.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Series titles reported by the host's series page, by series id. */
public final class TagLoader {
    public static final ConcurrentHashMap<String, String> titles = new ConcurrentHashMap<>();

    /** The last title reported for the series, or null. */
    public static String load(String seriesId) {
        return seriesId == null ? null : titles.get(seriesId);
    }
}
