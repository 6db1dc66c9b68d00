/*
 * Mirrors the framework service's lifecycle into shared static state. On bind it copies the
 * framework's name, version and properties into MathUtils and publishes the service through
 * ServiceHolder; on death it clears ServiceHolder.
 */
package unnamed;

import io.github.libxposed.service.XposedService;
import io.github.libxposed.service.XposedServiceHelper;

/**
 * Registered by App: keeps the bound framework service in ServiceHolder, and the framework's name,
 * version and properties in the MathUtils fields that the main screen's framework line reads.
 */
public final class AppServiceListener implements XposedServiceHelper.OnServiceListener {
    @Override
    public final void onServiceBind(XposedService service) {
        MathUtils.displayName = service.getFrameworkName();
        MathUtils.displaySuffix = service.getFrameworkVersion();
        // The properties value is narrowed to int, so only its low 32 bits are kept.
        MathUtils.flags = (int) service.getFrameworkProperties();
        ServiceHolder.setService(service);
    }

    @Override
    public final void onServiceDied(XposedService service) {
        // Clears the holder only when the dead service is the one currently held, so a later
        // rebind is not wiped by an older service's death notice.
        if (ServiceHolder.service == service) {
            ServiceHolder.setService(null);
        }
    }
}
