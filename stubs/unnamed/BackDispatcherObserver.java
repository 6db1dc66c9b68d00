// Stand-in for androidx.activity.ComponentActivity's back-dispatcher lifecycle observer (only the members this project calls).
package unnamed;

public class BackDispatcherObserver {
    public final ResultItem item;
    public final DataHolder activity;

    public BackDispatcherObserver(ResultItem item, DataHolder activity) {
        this.item = item;
        this.activity = activity;
    }
}
