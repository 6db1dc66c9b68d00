// Stand-in for androidx.activity.Cancellable (only the members this project calls).
package unnamed;

public interface CallbackObserver {
}
