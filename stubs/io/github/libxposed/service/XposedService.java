// Stand-in for io.github.libxposed.service.XposedService (the framework service as the module app sees it; only the members this project calls).
package io.github.libxposed.service;

import android.os.Handler;
import android.os.Looper;

import io.github.libxposed.standin.StandInFramework;

import java.util.ArrayList;
import java.util.List;

public final class XposedService {
    public static final long PROP_CAP_SYSTEM = 1L;
    public static final long PROP_CAP_REMOTE = 1L << 1;
    public static final long PROP_RT_API_PROTECTION = 1L << 2;

    /** Answers of requestScope. */
    public interface OnScopeEventListener {
        default void onScopeRequestApproved(List<String> approved) {
        }

        default void onScopeRequestFailed(String message) {
        }
    }

    private final List<String> scope = new ArrayList<>();

    XposedService() {
    }

    public int getAPIVersion() {
        return 101;
    }

    public String getFrameworkName() {
        return StandInFramework.NAME;
    }

    public String getFrameworkVersion() {
        return StandInFramework.VERSION;
    }

    public long getFrameworkVersionCode() {
        return StandInFramework.VERSION_CODE;
    }

    /** The stand-in offers remote preferences only. */
    public long getFrameworkProperties() {
        return PROP_CAP_REMOTE;
    }

    public List<String> getScope() {
        synchronized (scope) {
            return new ArrayList<>(scope);
        }
    }

    /**
     * Asks to add packages to the module's scope. The stand-in has no user to ask: it approves a
     * non-empty list and answers the listener on the main looper.
     */
    public void requestScope(List<String> packages, OnScopeEventListener callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (packages == null || packages.isEmpty()) {
            main.post(() -> callback.onScopeRequestFailed("empty package list"));
            return;
        }
        List<String> approved = new ArrayList<>(packages);
        synchronized (scope) {
            for (String pkg : approved) {
                if (!scope.contains(pkg)) {
                    scope.add(pkg);
                }
            }
        }
        main.post(() -> callback.onScopeRequestApproved(approved));
    }

    /** The group's store, read-write; the hook side reads the same store. */
    public RemotePreferences getRemotePreferences(String group) {
        return RemotePreferences.shared(group);
    }
}
