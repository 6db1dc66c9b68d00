/*
 * Process-wide holder that publishes the framework service to screens. setService writes the
 * volatile field and then notifies each registered ServiceStateUpdater. addListener registers a
 * listener and replays the current value at once, so a screen registering after the bind still
 * learns of it. This class has no method that removes a listener.
 */
package unnamed;

import io.github.libxposed.service.XposedService;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The module process's one framework service. AppServiceListener sets it when the framework binds
 * and clears it when the service dies; every screen that registered a ServiceStateUpdater is told
 * both times.
 */
public final class ServiceHolder {
    public static volatile XposedService service;
    /**
     * The copy-on-write set lets setService iterate while other threads add listeners; adding the
     * same listener twice keeps one entry.
     */
    public static final CopyOnWriteArraySet<ServiceStateUpdater> listeners = new CopyOnWriteArraySet<>();

    private ServiceHolder() {
    }

    /** Adds the listener and tells it the current service (null while none is bound) at once. */
    public static void addListener(ServiceStateUpdater listener) {
        listeners.add(listener);
        listener.onServiceReady(service);
    }

    /** Stores the service and tells every listener. */
    public static void setService(XposedService newService) {
        service = newService;
        for (ServiceStateUpdater listener : listeners) {
            listener.onServiceReady(newService);
        }
    }
}
