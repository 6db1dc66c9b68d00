// Stand-in for androidx.compose.foundation.lazy.LazyItemScopeImpl (only the members this project calls).
package unnamed;

public final class LineRange {
    public IntHolder min;
    public IntHolder max;
}
