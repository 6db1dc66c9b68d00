// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (only the members this project calls).
package unnamed;

public final class LifecycleObserverState {
    public EventRegistry registry;

    public int pauseCount, startCount;

    public boolean pausedFlag, stoppedFlag;
}
