// Stand-in for kotlin.collections.ArraysKt (only the members this project calls).
package unnamed;

public final class ArrayHelpers {
    public static int indexOf(Object[] array, Object element) {
        for (int i = 0; i < array.length; i++) {
            if (java.util.Objects.equals(array[i], element)) {
                return i;
            }
        }
        return -1;
    }
}
