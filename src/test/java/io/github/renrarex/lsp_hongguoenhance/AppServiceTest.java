/*
 * Checks that App binds the framework service into ServiceHolder once the main looper runs. A
 * listener registered afterwards is told about the service at once, then follows it going away and
 * coming back. The test drives the service with killService and startService and idles the looper
 * after each, so callbacks land before the asserts.
 */
package io.github.renrarex.lsp_hongguoenhance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.github.libxposed.service.XposedServiceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ServiceHolder;
import unnamed.ServiceStateUpdater;

@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {
    @Test
    public void appBindsTheFrameworkServiceToHolderAndListeners() {
        assertEquals(App.class, RuntimeEnvironment.getApplication().getClass());
        // Idles the main looper first, because the next assert expects the binding to have been
        // delivered by then.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ServiceHolder.service);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        ServiceStateUpdater listener = new ServiceStateUpdater(activity, (byte) 2);
        ServiceHolder.addListener(listener);
        // No idle comes before these asserts, so adding a listener after the service is bound must
        // update the activity synchronously.
        assertSame(ServiceHolder.service, activity.xposedService);
        assertEquals(Boolean.TRUE, activity.serviceConnected.getValue());

        XposedServiceHelper.killService();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ServiceHolder.service);
        assertNull(activity.xposedService);
        assertEquals(Boolean.FALSE, activity.serviceConnected.getValue());

        XposedServiceHelper.startService();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ServiceHolder.service, activity.xposedService);
        // Removes the listener so later tests in the same JVM don't push service changes into this
        // activity.
        ServiceHolder.listeners.remove(listener);
    }
}
