// Stand-in for kotlin.collections.AbstractList.Companion (only the members this project calls).
package unnamed;

public final class ListChecks {
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        // A from greater than to throws IndexOutOfBoundsException here; Kotlin throws
        // IllegalArgumentException.
        if (fromIndex < 0 || toIndex > size || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
    }
}
