// Stand-in for kotlin.collections.EmptyList (only the members this project calls).
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * No readResolve, so deserializing makes a copy, unlike Kotlin.
 */
public class EmptyList extends AbstractList<Object> implements RandomAccess, java.io.Serializable {
    public static final EmptyList INSTANCE = new EmptyList();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
