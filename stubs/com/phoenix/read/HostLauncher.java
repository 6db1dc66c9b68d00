// Stand-in for the host app's process start (com.phoenix.read): the framework loads the module, then the application starts through Instrumentation.callApplicationOnCreate.
package com.phoenix.read;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import io.github.libxposed.standin.StandInFramework;

public final class HostLauncher {
    public static final String PACKAGE = "com.phoenix.read";

    private HostLauncher() {
    }

    /**
     * Loads the module (entries from META-INF/xposed/java_init.list on the class path) into the host
     * package, creates the host application on base and runs
     * Instrumentation.callApplicationOnCreate(app) through the hook chain.
     */
    public static HostApplication start(Context base) throws Throwable {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = PACKAGE;
        info.processName = PACKAGE;
        ClassLoader loader = HostLauncher.class.getClassLoader();
        StandInFramework.loadModule(PACKAGE, info, loader, loader);
        HostApplication app = new HostApplication();
        app.attach(base);
        StandInFramework.invoke(Instrumentation.class.getDeclaredMethod("callApplicationOnCreate", Application.class),
                new Instrumentation(), app);
        return app;
    }
}
