/*
 * Copies the elements of an Elements collection into a List. Zero elements give the shared
 * EmptyList and one element gives a singleton list, so an ArrayList is built only for two or more.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CollectionUtils extends CollectionBase {

    public static List toList(Elements collection) {
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return BlendModeNames.singletonList(first);
        }
        // The first element has already been taken from the iterator, so it must be added before
        // the remaining elements are drained.
        ArrayList list = new ArrayList<>();
        list.add(first);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
