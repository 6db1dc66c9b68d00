package io.github.renrarex.lsp_hongguoenhance;

import android.app.Application;

import io.github.libxposed.service.XposedService;
import io.github.libxposed.service.XposedServiceHelper;

import unnamed.AppServiceListener;
import unnamed.ServiceHolder;

public final class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        XposedService service = ServiceHolder.service;
        // Application.onCreate runs once per process before any activity's onCreate, so the
        // service listener is registered before any screen reads ServiceHolder.
        XposedServiceHelper.registerListener(new AppServiceListener());
    }
}
