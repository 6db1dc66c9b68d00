// Stand-in for androidx.compose.foundation.lazy.LazyListState (only the members this project calls).
package unnamed;

public class ListState {
    public ScrollPosition scrollPosition;
    public PrefetchState prefetchState;
    public Remeasurement remeasurement;
}
