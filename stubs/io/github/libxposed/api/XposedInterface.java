// Stand-in for io.github.libxposed.api.XposedInterface (API 101 style; only the members this project calls).
package io.github.libxposed.api;

import android.content.SharedPreferences;

import java.lang.reflect.Executable;
import java.util.List;

public interface XposedInterface {
    int API = 101;

    String getFrameworkName();

    String getFrameworkVersion();

    long getFrameworkVersionCode();

    /** Starts a hook on a method or constructor; intercept(hooker) finishes it. */
    HookBuilder hook(Executable origin);

    void log(int priority, String tag, String msg);

    void log(int priority, String tag, String msg, Throwable tr);

    /** The module's remote preferences group, read-only on the hook side. */
    SharedPreferences getRemotePreferences(String group);

    /** Code run around a hooked executable; chain.proceed() runs the next hooker or the original. */
    interface Hooker {
        Object intercept(Chain chain) throws Throwable;
    }

    interface Chain {
        Executable getExecutable();

        Object getThisObject();

        List<Object> getArgs();

        Object getArg(int index);

        Object proceed() throws Throwable;

        Object proceed(Object[] args) throws Throwable;

        Object proceedWith(Object thisObject) throws Throwable;

        Object proceedWith(Object thisObject, Object[] args) throws Throwable;
    }

    interface HookBuilder {
        HookBuilder setPriority(int priority);

        HookHandle intercept(Hooker hooker);
    }

    interface HookHandle {
        Executable getExecutable();

        void unhook();
    }
}
