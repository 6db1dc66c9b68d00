/*
 * Ties settings saves to the lifecycle. invoke runs when the effect starts: it registers this
 * object for the application's activity callbacks and returns itself as the dispose action.
 * onActivityPaused saves only for the captured activity, and run unregisters and then saves a
 * final time. The other callbacks are empty because only pauses trigger saves. Every save goes
 * through save, which prefers the activity's live connection state over the captured flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.github.renrarex.lsp_hongguoenhance.MainActivity;

/**
 * The settings screen's DisposableEffect: while the screen is shown, every pause of its activity
 * saves the edited settings through pushSettingsIfChanged, and so does leaving the composition, so
 * an edit whose field never lost focus is not lost.
 */
public final class SettingsSaveEffect implements Function1, Runnable, Application.ActivityLifecycleCallbacks {
    /**
     * May be null: then no callbacks are registered, and only the dispose-time save runs, using
     * the captured enabled flag.
     */
    public final MainActivity activity;
    public final boolean enabled;
    public final SettingsCallback onSave;
    public final MutableState baseUrl;
    public final MutableState apiKey;
    public final MutableState model;
    public final MutableState targetCount;
    public final MutableState pageCount;
    public final MutableState extraPrompt;
    public final MutableState retentionDays;
    public final MutableState maxSizeMb;
    public final MutableState thinkingProviders;
    public final MutableState aiViaModule;
    public final MutableState savedSignature;

    public SettingsSaveEffect(MainActivity activity, boolean enabled, SettingsCallback onSave, MutableState baseUrl,
            MutableState apiKey, MutableState model, MutableState targetCount, MutableState pageCount,
            MutableState extraPrompt, MutableState retentionDays, MutableState maxSizeMb,
            MutableState thinkingProviders, MutableState aiViaModule, MutableState savedSignature) {
        this.activity = activity;
        this.enabled = enabled;
        this.onSave = onSave;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.model = model;
        this.targetCount = targetCount;
        this.pageCount = pageCount;
        this.extraPrompt = extraPrompt;
        this.retentionDays = retentionDays;
        this.maxSizeMb = maxSizeMb;
        this.thinkingProviders = thinkingProviders;
        this.aiViaModule = aiViaModule;
        this.savedSignature = savedSignature;
    }

    /**
     * Saves now. The effect keeps the captures of the pass that started it, so whether the service
     * is connected is read from the activity when there is one.
     */
    public final void save() {
        // Example: if the activity's serviceConnected holds null or false, active is false even
        // when enabled was captured as true. Boolean.TRUE.equals handles a null value without
        // throwing.
        boolean active = activity != null ? Boolean.TRUE.equals(activity.serviceConnected.getValue()) : enabled;
        HongGuoHelpers.pushSettingsIfChanged(onSave, baseUrl, apiKey, model, targetCount, pageCount, extraPrompt,
                retentionDays, maxSizeMb, thinkingProviders, aiViaModule, savedSignature, active);
    }

    /** The effect: watch the activity's pauses; the returned action (this, as a Runnable) disposes it. */
    @Override
    public final Object invoke(Object scope) {
        if (activity != null) {
            // The callbacks are registered on the Application, so every activity's events arrive
            // here; onActivityPaused filters them.
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
        // Returning this makes run the onDispose action, pairing the unregister with this
        // registration.
        return this;
    }

    /** onDispose: stop watching and save. */
    @Override
    public final void run() {
        if (activity != null) {
            // Unregistering first stops any later pause from saving the states of a screen that
            // has left.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
        save();
    }

    @Override
    public final void onActivityPaused(Activity paused) {
        // Compared by reference, so pauses of other activities in the process are ignored.
        if (paused == activity) {
            save();
        }
    }

    @Override
    public final void onActivityCreated(Activity created, Bundle state) {
    }

    @Override
    public final void onActivityStarted(Activity started) {
    }

    @Override
    public final void onActivityResumed(Activity resumed) {
    }

    @Override
    public final void onActivityStopped(Activity stopped) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity saving, Bundle state) {
    }

    @Override
    public final void onActivityDestroyed(Activity destroyed) {
    }
}
