/*
 * Copies the state of an XposedService, or its absence when the service is null, into one of three
 * activities chosen by mode: 0 for FilterRulesActivity, 1 for LogViewerActivity, any other value
 * for MainActivity. The branches read the "hge_settings" remote preferences and write the values
 * into the activity's observable state holders. Most null strings become empty strings on the way.
 */
package unnamed;

import android.content.SharedPreferences;

import io.github.renrarex.lsp_hongguoenhance.FilterRulesActivity;
import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;
import io.github.renrarex.lsp_hongguoenhance.MainActivity;
import io.github.libxposed.service.XposedService;

import java.util.UUID;

public final class ServiceStateUpdater {
    /**
     * Selects the branch, and target must be the activity type that branch casts to.
     */
    public final byte mode;
    public final DataHolder target;

    public ServiceStateUpdater(DataHolder target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onServiceReady(XposedService service) {
        switch (mode) {
            case 0:
                FilterRulesActivity filterRulesActivity = (FilterRulesActivity) target;
                MutableState rules = filterRulesActivity.rules;
                filterRulesActivity.enabled.setValue(service != null);
                // Rules are loaded only while none are set, so a later call does not overwrite
                // rules already present.
                if (service != null && rules.getValue() == null) {
                    rules.setValue(CommentFilterRules.getExcludeRules());
                    return;
                }
                return;
            case 1:
                if (service != null) {
                    SharedPreferences remotePreferences = service.getRemotePreferences("hge_settings");
                    // Without preferences the log viewer's state is left as it was.
                    if (remotePreferences != null) {
                        LogViewerActivity logViewerActivity = (LogViewerActivity) target;
                        MutableState tokenState = logViewerActivity.logToken;
                        String storedToken = remotePreferences.getString("log_token", "");
                        String token;
                        if (storedToken == null) {
                            token = "";
                        } else {
                            token = storedToken;
                        }
                        tokenState.setValue(token);
                        MutableState hostStatus = logViewerActivity.hostStatus;
                        String serverStatus = remotePreferences.getString("log_server_status", "");
                        hostStatus.setValue(serverStatus != null ? serverStatus : "");
                        String dbPath = remotePreferences.getString("log_db_path", "");
                        // This is a static field, so the path applies process-wide rather than
                        // only to this activity.
                        RootLogUtils.customDbPath = dbPath != null ? dbPath : "";
                    }
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) target;
                // A null service clears both the stored service and the connected flag.
                mainActivity.xposedService = service;
                mainActivity.serviceConnected.setValue(service != null);
                ((MainActivity) target).showHint.setValue(Boolean.valueOf((MathUtils.flags & 1) != 0));
                // Display text is "<name> <suffix>", or just the name when the suffix is empty
                String versionDisplay = MathUtils.displayName;
                if (versionDisplay != null) {
                    String suffix = MathUtils.displaySuffix;
                    if (suffix != null && suffix.length() != 0) {
                        versionDisplay = StringUtils.concat(versionDisplay, " ", suffix);
                    }
                }
                ((MainActivity) target).frameworkLine.setValue(versionDisplay);
                // Without a service the settings map keeps its previous value.
                if (service != null) {
                    final SharedPreferences remotePreferences = service.getRemotePreferences("hge_settings");
                    String logToken = remotePreferences.getString("log_token", "");
                    // A missing or empty log token is replaced by a random UUID; apply() writes it
                    // asynchronously.
                    if (logToken == null || logToken.length() == 0) {
                        remotePreferences.edit().putString("log_token", UUID.randomUUID().toString()).apply();
                    }
                    // Absent keys fall back to empty strings, target_count 50, page_count 30,
                    // log_retention_days 30, log_max_size_mb 100, and true for disable_thinking
                    // and ai_via_module.
                    SharedPreferences settingsPreferences = service.getRemotePreferences("hge_settings");
                    String baseUrl = settingsPreferences.getString("base_url", "");
                    String apiKey = settingsPreferences.getString("api_key", "");
                    String model = settingsPreferences.getString("model", "");
                    String extraPrompt = settingsPreferences.getString("extra_prompt", "");
                    // Unlike the other strings, thinking_providers defaults to null and stays null
                    // in the map instead of becoming "".
                    String thinkingProviders = settingsPreferences.getString("thinking_providers", null);
                    ((MainActivity) target).settings.setValue(Conf.mapOf(new ReaderState("base_url", baseUrl == null ? "" : baseUrl), new ReaderState("api_key", apiKey == null ? "" : apiKey), new ReaderState("model", model == null ? "" : model), new ReaderState("target_count", Integer.valueOf(settingsPreferences.getInt("target_count", 50))), new ReaderState("page_count", Integer.valueOf(settingsPreferences.getInt("page_count", 30))), new ReaderState("extra_prompt", extraPrompt == null ? "" : extraPrompt), new ReaderState("log_retention_days", Integer.valueOf(settingsPreferences.getInt("log_retention_days", 30))), new ReaderState("log_max_size_mb", Integer.valueOf(settingsPreferences.getInt("log_max_size_mb", 100))), new ReaderState("disable_thinking", Boolean.valueOf(settingsPreferences.getBoolean("disable_thinking", true))), new ReaderState("thinking_providers", thinkingProviders), new ReaderState("ai_via_module", Boolean.valueOf(settingsPreferences.getBoolean("ai_via_module", true)))));
                    return;
                }
                return;
        }
    }
}
