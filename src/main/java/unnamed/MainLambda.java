/*
 * Implements every MainActivity callback in one class: kind chooses the body, and each interface
 * method serves certain kinds. The root surface hosts kind 1, which remembers a confirmation flag,
 * keeps activity.dialog wrapping that flag, remembers callback kinds 2 to 6 and hands everything
 * to renderSettingsScreen. The icon switch opens the confirmation through activity.dialog, and its
 * buttons close the dialog; the confirm button also disables the launcher alias. Saving writes
 * remote preferences through the activity's XposedService, and scope answers arrive as kind 11 and
 * are posted to the UI thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import io.github.libxposed.service.XposedService;
import io.github.renrarex.lsp_hongguoenhance.FilterRulesActivity;
import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;
import io.github.renrarex.lsp_hongguoenhance.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The R8-merged lambdas of MainActivity. The kind picks the body:
 * 0 setContent root (surface, then kind 1); 1 the screen: HongGuoHelpers.renderSettingsScreen
 * with the activity's states, and the "隐藏桌面图标？" confirmation while it is open;
 * 2 request the scope (ValueProvider); 3 open FilterRulesActivity; 4 open LogViewerActivity;
 * 5 the launcher icon switch (Function1 of Boolean hidden); 6 save the settings
 * (SettingsCallback); 7 and 8 the confirmation's buttons; 9 hide the icon; 10 close the
 * confirmation; 11 the scope request's answer (XposedService.OnScopeEventListener).
 */
public final class MainLambda implements SuspendAction, ValueProvider, Function1, ChangeCallback,
        XposedService.OnScopeEventListener {
    /** The host app whose scope the module asks for (红果短剧). */
    public static final String HOST_PACKAGE = "com.phoenix.read";
    /**
     * The remote preferences group that the save in kind 6 writes into.
     */
    public static final String PREFS_GROUP = "hge_settings";

    public final MainActivity activity;
    /**
     * The composable and get() bodies switch on kind and fall through to a no-op for kinds they do
     * not handle; the other interface methods ignore it.
     */
    public final byte kind;

    public MainLambda(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Kinds 0, 1, 7 and 8: composable (composer, changed). */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        int changed = ((Number) changedObject).intValue();
        switch (kind) {
            case 0:
                // shouldExecute decides from bit 0 and from whether the low two bits differ from
                // 2; when it refuses, the group is skipped and no surface is drawn.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Modifiers.surface(Sizes.FILL_SIZE, null,
                            LayoutDefaults.contentColorFor(
                                    ((ColorPalette) composer.consume(ThemeLocals.COLORS)).background, composer),
                            null, ComposeUtils.rememberLambda(-1029532913, new MainLambda(activity, (byte) 1), composer),
                            composer, 196614);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                screen(composer, changed);
                return Unit.INSTANCE;
            case 7:
            case 8:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The click handler is remembered and rebuilt only when the slot is empty or
                    // the activity instance changes.
                    boolean activityChanged = composer.changedInstance(activity);
                    Object onClick = composer.rememberedValue();
                    if (activityChanged || onClick == EmptySlot.INSTANCE) {
                        // The confirm button (kind 7) maps to kind 9, which closes the dialog and
                        // hides the icon; the cancel button (kind 8) maps to kind 10, which only
                        // closes it.
                        onClick = new MainLambda(activity, (byte) (kind == 7 ? 9 : 10));
                        composer.updateRememberedValue(onClick);
                    }
                    TextComposable.textButton(kind == 7 ? "\u9690\u85cf" : "\u53d6\u6d88", (ValueProvider) onClick,
                            true, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1. The settings map is what ServiceStateUpdater read from the remote preferences (null
     * until the service is there); the framework line and hint are its framework's.
     */
    private void screen(ComposerRuntime composer, int changed) {
        composer.startRestartGroup(-1401843322);
        // The activity decides the dirty bits: an unchanged activity adds 2 and a new one adds 4.
        // For example, changed 0 with the same activity gives dirty 2 and passes false as the
        // second argument, while a new activity gives 4 and passes true.
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            MainActivity a = activity;
            DefaultSpacer empty = EmptySlot.INSTANCE;
            boolean activityChanged = composer.changedInstance(a);
            Object confirmValue = composer.rememberedValue();
            // The confirmation flag starts false and is created again whenever a different
            // activity instance is composed, which leaves the dialog closed.
            if (activityChanged || confirmValue == empty) {
                confirmValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(confirmValue);
            }
            MutableState confirmVisible = (MutableState) confirmValue;
            // The open confirmation is the activity's dialog, so onPause dismisses it.
            DialogHandle handle = a.dialog;
            // Replacing the handle whenever the state object differs keeps activity.dialog
            // pointing at the flag on screen, the one kind 5 sets and closeDialog dismisses.
            if (handle == null || handle.visible != confirmVisible) {
                a.dialog = new DialogHandle(confirmVisible);
            }
            Object[] callbacks = new Object[5];
            // Five remembered slots are read in a fixed order, one for each of kinds 2 to 6, so
            // their order must stay the same between compositions. callbacks[0] is the scope
            // request, [1] filter rules, [2] the log viewer, [3] the icon switch and [4] save.
            for (int i = 0; i < 5; i++) {
                boolean callbackChanged = composer.changedInstance(a);
                Object callback = composer.rememberedValue();
                if (callbackChanged || callback == empty) {
                    callback = new MainLambda(a, (byte) (2 + i));
                    composer.updateRememberedValue(callback);
                }
                callbacks[i] = callback;
            }
            // Boolean.TRUE.equals treats a null state value as false, so an unset state shows as
            // off.
            boolean enabled = Boolean.TRUE.equals(a.serviceConnected.getValue());
            boolean showHint = Boolean.TRUE.equals(a.showHint.getValue());
            boolean launcherHidden = Boolean.TRUE.equals(a.launcherAliasDisabled.getValue());
            HongGuoHelpers.renderSettingsScreen(enabled, showHint, (Map) a.settings.getValue(), launcherHidden,
                    (String) a.frameworkLine.getValue(), (ValueProvider) callbacks[0], (SettingsCallback) callbacks[4],
                    (ValueProvider) callbacks[1], (ValueProvider) callbacks[2], (Function1) callbacks[3], composer,
                    0);
            // The open and closed branches each use their own replace group, and the shared
            // endGroup below closes either one.
            if (Boolean.TRUE.equals(confirmVisible.getValue())) {
                composer.startReplaceGroup(-1144391052);
                boolean dismissChanged = composer.changedInstance(a);
                Object onDismiss = composer.rememberedValue();
                if (dismissChanged || onDismiss == empty) {
                    onDismiss = new MainLambda(a, (byte) 10);
                    composer.updateRememberedValue(onDismiss);
                }
                // A dismiss request runs kind 10, so it closes the dialog without hiding the icon;
                // the confirm and cancel slots hold kinds 7 and 8.
                Checks.alertDialog((ValueProvider) onDismiss,
                        ComposeUtils.composableLambda(-1582396377, new MainLambda(a, (byte) 7), composer), null,
                        ComposeUtils.composableLambda(1916218343, new MainLambda(a, (byte) 8), composer),
                        ComposeUtils.composableLambda(-1019836504, new RuleEditorLambda((byte) 14), composer),
                        ComposeUtils.composableLambda(1287425255, new RuleEditorLambda((byte) 15), composer), null, 0L,
                        0L, 0L, 0L, null, composer, 1769520, 0);
            } else {
                composer.startReplaceGroup(-1144106718);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Storing this lambda as the scope's block lets a later recomposition of this group
            // call back into kind 1.
            scope.block = this;
        }
    }

    /** Kinds 2, 3, 4, 9 and 10. */
    @Override
    public final Object get() {
        MainActivity a = activity;
        switch (kind) {
            case 2: {
                // The answer comes back on a framework thread; kind 11 posts the toasts.
                XposedService service = a.xposedService;
                // With no connected service the request is dropped silently and no toast appears.
                if (service != null) {
                    service.requestScope(Collections.singletonList(HOST_PACKAGE), new MainLambda(a, (byte) 11));
                }
                return Unit.INSTANCE;
            }
            case 3:
                a.startActivity(new Intent(a, FilterRulesActivity.class));
                return Unit.INSTANCE;
            case 4:
                a.startActivity(new Intent(a, LogViewerActivity.class));
                return Unit.INSTANCE;
            case 9:
                // The dialog closes before the alias is disabled, and both happen on this thread
                // in a single call.
                closeDialog();
                setLauncherHidden(a, true);
                return Unit.INSTANCE;
            case 10:
                closeDialog();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    private void closeDialog() {
        // No handle exists until kind 1 has composed once; until then, closing does nothing.
        DialogHandle handle = activity.dialog;
        if (handle != null) {
            handle.dismiss();
        }
    }

    /**
     * Kind 5: the launcher icon switch. Hiding asks first ("隐藏桌面图标？"); showing it again is
     * done at once.
     */
    @Override
    public final Object invoke(Object hidden) {
        // Turning the switch on only opens the confirmation, and nothing else changes until kind 9
        // runs; if there is no handle yet, the tap has no effect.
        if (((Boolean) hidden).booleanValue()) {
            DialogHandle handle = activity.dialog;
            if (handle != null) {
                handle.visible.setValue(Boolean.TRUE);
            }
        } else {
            setLauncherHidden(activity, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Enables or disables the launcher entry `<package>.LauncherAlias` (MainActivity reads the same
     * component on create) and updates the screen's state.
     */
    public static void setLauncherHidden(MainActivity a, boolean hidden) {
        PackageManager pm = a.getPackageManager();
        // The component name is built from the running package, e.g. package p gives
        // p.LauncherAlias.
        ComponentName cn = new ComponentName(a.getPackageName(), a.getPackageName() + ".LauncherAlias");
        // DONT_KILL_APP keeps the process alive while the component state changes. The screen
        // state is set only after this call returns, so a call that throws leaves it as it was.
        pm.setComponentEnabledSetting(cn,
                hidden ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        a.launcherAliasDisabled.setValue(Boolean.valueOf(hidden));
    }

    /**
     * Kind 6: the settings screen's save. Writes the values pushSettingsIfChanged gives (already
     * defaulted and clamped) to the framework's remote preferences "hge_settings", under the keys
     * and types ServiceStateUpdater reads back; thinking_providers is the sorted, comma-joined id
     * set. Without a service nothing is written.
     */
    @Override
    public final Object invoke(Object baseUrl, Object apiKey, Object model, Object targetCount, Object pageCount,
            Object extraPrompt, Object retentionDays, Object maxSizeMb, Object disableThinking, Object aiViaModule,
            Object thinkingProviders) {
        XposedService service = activity.xposedService;
        if (service == null) {
            return Unit.INSTANCE;
        }
        SharedPreferences prefs = service.getRemotePreferences(PREFS_GROUP);
        // Copying the set into a list and sorting it makes the stored string independent of set
        // order, e.g. {b, a} is written as "a,b".
        List providers = new ArrayList((Set) thinkingProviders);
        Collections.sort(providers);
        // One editor carries every key, so apply writes them together; the unboxing casts throw if
        // a caller passes null for a number or a flag.
        prefs.edit()
                .putString("base_url", (String) baseUrl)
                .putString("api_key", (String) apiKey)
                .putString("model", (String) model)
                .putInt("target_count", ((Integer) targetCount).intValue())
                .putInt("page_count", ((Integer) pageCount).intValue())
                .putString("extra_prompt", (String) extraPrompt)
                .putInt("log_retention_days", ((Integer) retentionDays).intValue())
                .putInt("log_max_size_mb", ((Integer) maxSizeMb).intValue())
                .putBoolean("disable_thinking", ((Boolean) disableThinking).booleanValue())
                .putString("thinking_providers", String.join(",", providers))
                .putBoolean("ai_via_module", ((Boolean) aiViaModule).booleanValue())
                .apply();
        return Unit.INSTANCE;
    }

    /** Kind 11: the scope request was approved (toast TaskRunnable 8). */
    @Override
    public final void onScopeRequestApproved(List<String> approved) {
        // The approved list is not read, so every approval leads to the same toast.
        activity.runOnUiThread(new TaskRunnable(activity, (byte) 8));
    }

    /** Kind 11: the scope request failed (toast DispatchRunnable 3 with the framework's message). */
    @Override
    public final void onScopeRequestFailed(String message) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        activity.runOnUiThread(new DispatchRunnable(activity, String.valueOf(message), (byte) 3));
    }
}
