// Stand-in for kotlin.collections.EmptyList.
package unnamed;

/**
 * Not Serializable or RandomAccess, unlike Kotlin's.
 */
public final class EmptyLists extends java.util.AbstractList {
    public static final EmptyLists empty = new EmptyLists();

    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    public int size() {
        return 0;
    }
}
