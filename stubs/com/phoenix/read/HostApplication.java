// Stand-in for the host app's (红果短剧, com.phoenix.read) Application class.
package com.phoenix.read;

import android.app.Application;
import android.content.Context;

public class HostApplication extends Application {
    public static volatile HostApplication instance;

    /** Attaches the base context, as the system does before onCreate. */
    public final void attach(Context base) {
        attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
