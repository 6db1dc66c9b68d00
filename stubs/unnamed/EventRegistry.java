// Stand-in for androidx.lifecycle.LifecycleRegistry (only the members this project calls).
package unnamed;

public final class EventRegistry {
    /**
     * Empty here, while LifecycleRegistry would move its state and notify its observers.
     */
    public void handleEvent(Object e) {
    }
}
