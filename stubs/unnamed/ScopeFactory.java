// Stand-in for kotlin.collections.EmptyList under the names some files use (only the members this project calls).
package unnamed;

public class ScopeFactory extends EmptyList {
    public static final ScopeFactory EMPTY = new ScopeFactory();
    public static final ScopeFactory DEFAULT = EMPTY;
    public static final ScopeFactory defaultScope = EMPTY;
}
