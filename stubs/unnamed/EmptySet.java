// Stand-in for kotlin.collections.EmptySet (only the members this project calls).
package unnamed;

public final class EmptySet {
    public static final java.util.Set INSTANCE = java.util.Collections.emptySet();

    private EmptySet() {
    }
}
