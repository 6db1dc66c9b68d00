// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle (only the members this project calls).
package unnamed;

public interface CancelHandle {
    public void cancel();
}
