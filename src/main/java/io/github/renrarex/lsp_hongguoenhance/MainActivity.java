/*
 * Main screen that tracks service connection, error text, settings, whether the launcher alias is
 * explicitly disabled, a hint flag that starts true, and a framework line, and renders them
 * through MainLambda. onCreate reads the alias component state from PackageManager before
 * registering the ServiceHolder listener and setting content, and onDestroy removes the listener.
 * Any open dialog is dismissed on pause.
 */
package io.github.renrarex.lsp_hongguoenhance;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.github.libxposed.service.XposedService;

import unnamed.ComposableLambda;
import unnamed.ComposeHelper;
import unnamed.DataHolder;
import unnamed.DialogHandle;
import unnamed.EdgeToEdgeUtil;
import unnamed.MainLambda;
import unnamed.MutableState;
import unnamed.ServiceHolder;
import unnamed.ServiceStateUpdater;
import unnamed.StateFactory;

public final class MainActivity extends DataHolder {
    public static final int STABLE;
    public final MutableState serviceConnected;
    public final MutableState errorMessage;
    public final MutableState settings;
    public final MutableState launcherAliasDisabled;
    public final MutableState showHint;
    /**
     * Null when no dialog is held; onPause dismisses it when present but does not clear the field.
     */
    public DialogHandle dialog;
    public XposedService xposedService;
    public final MutableState frameworkLine;
    public final ServiceStateUpdater serviceListener;

    static {
        STABLE = 0;
    }

    public MainActivity() {
        this.serviceConnected = StateFactory.mutableStateOf(Boolean.FALSE);
        this.errorMessage = StateFactory.mutableStateOf(null);
        this.settings = StateFactory.mutableStateOf(null);
        this.launcherAliasDisabled = StateFactory.mutableStateOf(Boolean.FALSE);
        this.showHint = StateFactory.mutableStateOf(Boolean.TRUE);
        this.frameworkLine = StateFactory.mutableStateOf(null);
        // Tag 2 here; the other two screens build the same updater class with tags 0 and 1.
        this.serviceListener = new ServiceStateUpdater(this, (byte) 2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdgeUtil.enable(this);
        PackageManager packageManager = getPackageManager();
        // The alias is the component named after the package plus ".LauncherAlias"; for package p
        // it is p.LauncherAlias in the same package.
        ComponentName launcherAlias = new ComponentName(getPackageName(), getPackageName() + ".LauncherAlias");
        int state = packageManager.getComponentEnabledSetting(launcherAlias);
        // The flag is true only for an explicit disable, not for the default state (0) or enabled (1).
        launcherAliasDisabled.setValue(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
        ServiceHolder.addListener(serviceListener);
        MainLambda lambda = new MainLambda(this, (byte) 0);
        ComposeHelper.setContent(this, new ComposableLambda(-1855500916, true, lambda));
    }

    @Override
    public final void onDestroy() {
        ServiceStateUpdater listener = serviceListener;
        listener.getClass();
        // Without this, the static list would keep the updater, which was given this screen, after
        // destroy.
        ServiceHolder.listeners.remove(listener);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        DialogHandle handle = dialog;
        if (handle != null) {
            // Dismissing on pause keeps the dialog from staying open while the screen is not in
            // front.
            handle.dismiss();
        }
        super.onPause();
    }
}
