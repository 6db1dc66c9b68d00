// Stand-in for io.github.libxposed.api.XposedInterfaceWrapper (delegates every call to the framework's XposedInterface).
package io.github.libxposed.api;

import android.content.SharedPreferences;

import java.lang.reflect.Executable;

public class XposedInterfaceWrapper implements XposedInterface {
    private volatile XposedInterface mBase;

    XposedInterfaceWrapper() {
    }

    /** Called once by the framework right after it creates the module entry. */
    public final void attachFramework(XposedInterface base) {
        if (mBase != null) {
            throw new IllegalStateException("Framework already attached");
        }
        mBase = base;
    }

    private XposedInterface base() {
        XposedInterface base = mBase;
        if (base == null) {
            throw new IllegalStateException("Framework not attached");
        }
        return base;
    }

    @Override
    public final String getFrameworkName() {
        return base().getFrameworkName();
    }

    @Override
    public final String getFrameworkVersion() {
        return base().getFrameworkVersion();
    }

    @Override
    public final long getFrameworkVersionCode() {
        return base().getFrameworkVersionCode();
    }

    @Override
    public final HookBuilder hook(Executable origin) {
        return base().hook(origin);
    }

    @Override
    public final void log(int priority, String tag, String msg) {
        base().log(priority, tag, msg);
    }

    @Override
    public final void log(int priority, String tag, String msg, Throwable tr) {
        base().log(priority, tag, msg, tr);
    }

    @Override
    public final SharedPreferences getRemotePreferences(String group) {
        return base().getRemotePreferences(group);
    }
}
