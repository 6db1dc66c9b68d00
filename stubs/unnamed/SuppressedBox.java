// Stand-in for the composition stack-trace holder (only the members this project calls).
package unnamed;

public final class SuppressedBox {
    public final boolean strict;
    public final java.util.List items;

    public SuppressedBox(boolean strict, java.util.List items) {
        this.strict = strict;
        this.items = items;
    }
}
