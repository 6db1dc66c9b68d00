/*
 * Handles the AI-process switch: it stores the new checked value into its state, then passes all
 * the setting states to pushSettingsIfChanged along with onChange, savedSignature and enabled. The
 * states are the screen's own objects, held by reference, so writes here are seen by whoever holds
 * them.
 */
package unnamed;

/**
 * The "AI 走模块进程" switch's onCheckedChange: stores the new value and saves every setting.
 * The states come in AiSettingsContent's default-case slot order.
 */
public final class ModuleSwitchAction implements Function1 {
    public final ChangeCallback onChange;
    public final MutableState aiViaModule;
    public final MutableState baseUrl;
    public final MutableState apiKey;
    public final MutableState model;
    public final MutableState targetCount;
    public final MutableState pageCount;
    public final MutableState extraPrompt;
    public final MutableState retentionDays;
    public final MutableState maxSizeMb;
    public final MutableState thinkingProviders;
    public final MutableState savedSignature;
    /**
     * Fixed at construction and passed on unchanged with every toggle.
     */
    public final boolean enabled;

    public ModuleSwitchAction(ChangeCallback onChange, MutableState aiViaModule, MutableState baseUrl,
            MutableState apiKey, MutableState model, MutableState targetCount, MutableState pageCount,
            MutableState extraPrompt, MutableState retentionDays, MutableState maxSizeMb,
            MutableState thinkingProviders, MutableState savedSignature, boolean enabled) {
        this.onChange = onChange;
        this.aiViaModule = aiViaModule;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.model = model;
        this.targetCount = targetCount;
        this.pageCount = pageCount;
        this.extraPrompt = extraPrompt;
        this.retentionDays = retentionDays;
        this.maxSizeMb = maxSizeMb;
        this.thinkingProviders = thinkingProviders;
        this.savedSignature = savedSignature;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object checked) {
        // Writing the state first means the aiViaModule object passed below already holds the new
        // value; the cast fails if checked is not a Boolean.
        aiViaModule.setValue((Boolean) checked);
        // The argument order differs from the field order: aiViaModule comes after
        // thinkingProviders.
        HongGuoHelpers.pushSettingsIfChanged(onChange, baseUrl, apiKey, model, targetCount, pageCount, extraPrompt,
                retentionDays, maxSizeMb, thinkingProviders, aiViaModule, savedSignature, enabled);
        return Unit.INSTANCE;
    }
}
