// Stand-in for androidx.collection.MutableObjectList of () -> Unit (only the members this project calls).
package unnamed;

public final class CallbackList {
    public Object[] items;

    public int size;
}
