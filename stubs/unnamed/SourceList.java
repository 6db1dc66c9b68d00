// Stand-in for kotlin.collections.AbstractList (only the members this project calls).
package unnamed;

public abstract class SourceList {
    public abstract Object get(int index);

    public abstract int getSize();
}
