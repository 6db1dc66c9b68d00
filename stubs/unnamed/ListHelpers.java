// Stand-in for kotlin.collections.CollectionsKt (only the members this project calls).
package unnamed;

public final class ListHelpers {
    public static Object firstOrNull(java.util.List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static java.util.List distinct(Iterable iterable) {
        java.util.ArrayList result = new java.util.ArrayList();
        for (Object item : new java.util.LinkedHashSet(toList(iterable))) {
            result.add(item);
        }
        return result;
    }

    /** Bits of defaults: 1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform. */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Callback1 transform, int defaults) {
        // Bits 8 and 16 are never read, so no limit or truncation applies, unlike Kotlin's
        // joinToString.
        if ((defaults & 1) != 0) separator = ", ";
        if ((defaults & 2) != 0) prefix = "";
        if ((defaults & 4) != 0) postfix = "";
        if ((defaults & 32) != 0) transform = null;
        StringBuilder sb = new StringBuilder(prefix);
        int count = 0;
        for (Object item : iterable) {
            if (count++ > 0) sb.append(separator);
            sb.append(transform != null ? transform.invoke(item) : String.valueOf(item));
        }
        return sb.append(postfix).toString();
    }

    private static java.util.List toList(Iterable iterable) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object item : iterable) list.add(item);
        return list;
    }
}
