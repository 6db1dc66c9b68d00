// Stand-in for io.github.libxposed.service.XposedServiceHelper (binds the stand-in framework service to registered listeners on the main looper).
package io.github.libxposed.service;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class XposedServiceHelper {
    public interface OnServiceListener {
        void onServiceBind(XposedService service);

        void onServiceDied(XposedService service);
    }

    private static final List<OnServiceListener> LISTENERS = new ArrayList<>();
    private static XposedService service = new XposedService();

    private XposedServiceHelper() {
    }

    /** Registers a listener; while the service is up it is bound to it on the main looper. */
    public static void registerListener(OnServiceListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.add(listener);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            XposedService current;
            synchronized (LISTENERS) {
                current = service;
            }
            if (current != null) {
                listener.onServiceBind(current);
            }
        });
    }

    /** Stand-in only: the framework service goes away; listeners hear onServiceDied on the main looper. */
    public static void killService() {
        XposedService dead;
        List<OnServiceListener> listeners;
        synchronized (LISTENERS) {
            dead = service;
            service = null;
            listeners = new ArrayList<>(LISTENERS);
        }
        if (dead != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (OnServiceListener listener : listeners) {
                    listener.onServiceDied(dead);
                }
            });
        }
    }

    /** Stand-in only: the framework service comes (back) up and is bound to every listener. */
    public static void startService() {
        XposedService started;
        List<OnServiceListener> listeners;
        synchronized (LISTENERS) {
            if (service != null) {
                return;
            }
            started = service = new XposedService();
            listeners = new ArrayList<>(LISTENERS);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnServiceListener listener : listeners) {
                listener.onServiceBind(started);
            }
        });
    }
}
