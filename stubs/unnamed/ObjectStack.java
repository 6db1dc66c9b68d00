// Stand-in for androidx.collection.MutableObjectList (only the members this project calls).
package unnamed;

public final class ObjectStack {
    private final java.util.ArrayList items;
    public int size;

    public ObjectStack(int capacity) {
        this.items = new java.util.ArrayList(capacity);
    }

    public void addAll(java.util.List list) {
        items.addAll(list);
        size = items.size();
    }

    public boolean isNotEmpty() {
        return size != 0;
    }

    public Object removeAt(int index) {
        Object item = items.remove(index);
        size = items.size();
        return item;
    }
}
