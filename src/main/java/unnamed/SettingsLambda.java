/*
 * get always pushes the full set of eleven states, with enabled last, so one commit from any field
 * saves every setting together. Any comparison against what was saved before is left to
 * pushSettingsIfChanged. SettingsSaveEffect makes the same call on pause and on dispose.
 */
package unnamed;

/**
 * A settings field's commit callback (focus lost): saves every setting through
 * HongGuoHelpers.pushSettingsIfChanged. The eleven states come in pushSettingsIfChanged's order
 * (base URL, API key, model, target count, page count, extra prompt, retention days, size limit,
 * thinking providers, AI via module, saved signature) for every kind; AiSettingsContent's slot
 * names say what each slot holds in its default case only.
 */
public final class SettingsLambda implements ValueProvider {
    public final byte kind;
    public final boolean enabled;
    public final ChangeCallback onChange;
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

    /**
     * The constructor lists the states in the same order as the save call, followed by the kind
     * byte.
     */
    public SettingsLambda(boolean enabled, ChangeCallback onChange, MutableState baseUrl, MutableState apiKey,
            MutableState model, MutableState targetCount, MutableState pageCount, MutableState extraPrompt,
            MutableState retentionDays, MutableState maxSizeMb, MutableState thinkingProviders,
            MutableState aiViaModule, MutableState savedSignature, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onChange = onChange;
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

    @Override
    public final Object get() {
        // The argument order must match pushSettingsIfChanged's positional parameters exactly;
        // every state is a MutableState, so a swap still compiles.
        HongGuoHelpers.pushSettingsIfChanged(onChange, baseUrl, apiKey, model, targetCount, pageCount, extraPrompt,
                retentionDays, maxSizeMb, thinkingProviders, aiViaModule, savedSignature, enabled);
        // Returns Unit so the action satisfies ValueProvider's result type.
        return Unit.INSTANCE;
    }
}
