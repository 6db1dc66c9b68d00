/*
 * Registers an AppServiceListener with XposedServiceHelper when the Application is created, so
 * Xposed service events reach that listener.
 */
package io.github.renrarex.lsp_hongguoenhance;

import android.app.Application;

import io.github.libxposed.service.XposedServiceHelper;

import unnamed.AppServiceListener;

public final class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        XposedServiceHelper.registerListener(new AppServiceListener());
    }
}
