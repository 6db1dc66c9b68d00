/*
 * Tests a value against a collection and returns a boxed Boolean. Modes 0 and 1 check membership.
 * Any other mode treats the value as a List, keeps only the elements also in the collection, and
 * reports whether the list changed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionFilter implements Function1 {
    public final byte mode;
    public final Collection collection;

    public CollectionFilter(Collection collection, byte mode) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object apply(Object value) {
        boolean result;
        switch (mode) {
            case 0:
                result = collection.contains(value);
                break;
            case 1:
                result = collection.contains(value);
                break;
            default:
                result = ((List) value).retainAll(collection);
                break;
        }
        return Boolean.valueOf(result);
    }
}
