// Stand-in for androidx.compose.runtime.collection.MutableVector.MutableVectorList (only the members this project calls).
package unnamed;

/**
 * Unlike Compose's list view, add, set and remove throw here.
 */
public final class VectorListView extends java.util.AbstractList {
    public final InputHandlerQueue vector;

    public VectorListView(InputHandlerQueue vector) {
        this.vector = vector;
    }

    public Object get(int index) {
        if (index < 0 || index >= vector.size) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return vector.content[index];
    }

    public int size() {
        return vector.size;
    }
}
