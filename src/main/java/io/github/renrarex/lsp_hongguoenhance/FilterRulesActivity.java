/*
 * Screen holding two observable states, an enabled flag that starts false and a rules value that
 * starts null, and drawing Compose content built by FilterRulesLambda. While the screen is alive,
 * a ServiceStateUpdater built with tag 0 sits in ServiceHolder's listener list; onCreate adds it
 * and onDestroy removes it.
 */
package io.github.renrarex.lsp_hongguoenhance;

import android.os.Bundle;

import unnamed.ComposableLambda;
import unnamed.ComposeHelper;
import unnamed.DataHolder;
import unnamed.EdgeToEdgeUtil;
import unnamed.FilterRulesLambda;
import unnamed.MutableState;
import unnamed.ServiceHolder;
import unnamed.ServiceStateUpdater;
import unnamed.StateFactory;

public final class FilterRulesActivity extends DataHolder {
    public static final int STABLE;
    public final MutableState enabled;
    public final MutableState rules;
    public final ServiceStateUpdater serviceListener;

    static {
        STABLE = 0;
    }

    public FilterRulesActivity() {
        this.enabled = StateFactory.mutableStateOf(Boolean.FALSE);
        this.rules = StateFactory.mutableStateOf(null);
        // The same updater class is built with tag 1 in LogViewerActivity and tag 2 in
        // MainActivity.
        this.serviceListener = new ServiceStateUpdater(this, (byte) 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdgeUtil.enable(this);
        ServiceHolder.addListener(serviceListener);
        FilterRulesLambda lambda = new FilterRulesLambda(this, (byte) 0);
        ComposeHelper.setContent(this, new ComposableLambda(1560321304, true, lambda));
    }

    @Override
    public final void onDestroy() {
        ServiceStateUpdater listener = serviceListener;
        listener.getClass();
        // The updater is given this screen at construction, so leaving it in the static list would
        // keep it reachable after destroy.
        ServiceHolder.listeners.remove(listener);
        super.onDestroy();
    }
}
