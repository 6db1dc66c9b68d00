// Stand-in for kotlin.collections.CollectionsKt (only the members this project calls).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ListUtils {
    /** toList(): a new list with the same elements. */
    public static List copyList(List list) {
        return new ArrayList(list);
    }

    public static List toList(Iterable items) {
        return toMutableList(items);
    }

    public static List toMutableList(Iterable items) {
        ArrayList out = new ArrayList();
        if (items instanceof Collection) {
            out.addAll((Collection) items);
        } else {
            for (Object o : items) {
                out.add(o);
            }
        }
        return out;
    }

    public static Set toSet(Iterable items) {
        LinkedHashSet out = new LinkedHashSet();
        for (Object o : items) {
            out.add(o);
        }
        return out;
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        List out = toMutableList(items);
        out.sort(comparator);
        return out;
    }

    /** take(n): the first n elements. */
    public static List takeFirst(List list, int n) {
        // A negative n gives an empty list here; Kotlin's take throws IllegalArgumentException.
        return new ArrayList(list.subList(0, Math.max(0, Math.min(n, list.size()))));
    }

    public static List takeTop(List list, int n) {
        return takeFirst(list, n);
    }

    /** getOrNull(index). */
    public static Object valueAt(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * joinToString$default(items, separator, prefix, postfix, transform, mask): unset prefix/postfix
     * are "", no limit, each element by String.valueOf (or the transform, a Function1).
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int mask) {
        // mask is never read: only a null argument takes the default here, while Kotlin's $default
        // takes it wherever the mask bit is set.
        StringBuilder sb = new StringBuilder();
        sb.append(prefix == null ? "" : prefix);
        Iterator it = items.iterator();
        boolean first = true;
        while (it.hasNext()) {
            Object o = it.next();
            if (!first) {
                sb.append(separator == null ? ", " : separator);
            }
            first = false;
            sb.append(transform instanceof Function1 ? ((Function1) transform).invoke(o) : String.valueOf(o));
        }
        sb.append(postfix == null ? "" : postfix);
        return sb.toString();
    }
}
