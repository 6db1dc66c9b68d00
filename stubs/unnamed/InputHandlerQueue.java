// Stand-in for androidx.compose.runtime.collection.MutableVector (only the members this project calls).
// Files name the backing array `items` or `content` and the length `size` or `count`; both pairs are kept equal.
package unnamed;

public class InputHandlerQueue {
    public Object[] items;
    public Object[] content;
    public int size;
    public int count;

    public InputHandlerQueue(Object[] initial) {
        this.items = initial;
        this.content = initial;
    }

    private void sync(int n) {
        size = n;
        count = n;
        content = items;
    }

    public boolean add(Object element) {
        int n = size;
        if (n == items.length) {
            items = java.util.Arrays.copyOf(items, Math.max(n * 2, 16));
        }
        items[n] = element;
        sync(n + 1);
        return true;
    }

    public void clear() {
        java.util.Arrays.fill(items, 0, size, null);
        sync(0);
    }

    public int indexOf(Object element) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(items[i], element)) {
                return i;
            }
        }
        return -1;
    }

    public Object removeAt(int index) {
        Object old = items[index];
        int n = size;
        System.arraycopy(items, index + 1, items, index, n - index - 1);
        items[n - 1] = null;
        sync(n - 1);
        return old;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
