// Stand-in for androidx.lifecycle.Lifecycle.Event (only the members this project calls).
package unnamed;

public enum LifecycleEvent {
    ON_PAUSE, ON_STOP;
}
