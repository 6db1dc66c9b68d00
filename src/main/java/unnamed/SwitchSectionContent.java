/*
 * Serves both as the composable list of thinking options and, when built with an option key, as
 * one option's checkbox callback. The copy constructor clones every capture and adds the key, so
 * each checkbox callback can save the full settings set. The three-argument invoke draws one
 * checkbox and one caption per AiSummarizer.providers entry. The one-argument invoke updates the
 * thinkingProviders set and then calls pushSettingsIfChanged.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The expandable list of "取消思考" options (AnimatedVisibility content): one checkbox row per
 * AiSummarizer provider; a change stores the new id set and saves every setting. The states come
 * in AiSettingsContent's default-case slot order.
 */
public final class SwitchSectionContent implements ComposeLambda, Function1 {
    /** Null for the list; an option key for one checkbox's onCheckedChange. */
    public final String optionKey;
    public final ChangeCallback onChange;
    public final MutableState thinkingProviders;
    public final MutableState baseUrl;
    public final MutableState apiKey;
    public final MutableState model;
    public final MutableState targetCount;
    public final MutableState pageCount;
    public final MutableState extraPrompt;
    public final MutableState retentionDays;
    public final MutableState maxSizeMb;
    public final MutableState aiViaModule;
    public final MutableState savedSignature;
    /**
     * Forwarded unchanged to pushSettingsIfChanged. The checkboxes themselves are always created
     * with true.
     */
    public final boolean enabled;

    public SwitchSectionContent(ChangeCallback onChange, MutableState thinkingProviders, MutableState baseUrl,
            MutableState apiKey, MutableState model, MutableState targetCount, MutableState pageCount,
            MutableState extraPrompt, MutableState retentionDays, MutableState maxSizeMb, MutableState aiViaModule,
            MutableState savedSignature, boolean enabled) {
        this.optionKey = null;
        this.onChange = onChange;
        this.thinkingProviders = thinkingProviders;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.model = model;
        this.targetCount = targetCount;
        this.pageCount = pageCount;
        this.extraPrompt = extraPrompt;
        this.retentionDays = retentionDays;
        this.maxSizeMb = maxSizeMb;
        this.aiViaModule = aiViaModule;
        this.savedSignature = savedSignature;
        this.enabled = enabled;
    }

    /** One option's checkbox callback, with the list's captures. */
    public SwitchSectionContent(SwitchSectionContent from, String optionKey) {
        this.optionKey = optionKey;
        this.onChange = from.onChange;
        this.thinkingProviders = from.thinkingProviders;
        this.baseUrl = from.baseUrl;
        this.apiKey = from.apiKey;
        this.model = from.model;
        this.targetCount = from.targetCount;
        this.pageCount = from.pageCount;
        this.extraPrompt = from.extraPrompt;
        this.retentionDays = from.retentionDays;
        this.maxSizeMb = from.maxSizeMb;
        this.aiViaModule = from.aiViaModule;
        this.savedSignature = from.savedSignature;
        this.enabled = from.enabled;
    }

    /** The list: per option a checkbox (label) and the field it sends. */
    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        int changed = ((Number) changedObject).intValue();
        // This three-argument body tests flags & 0x11 against 16, where the two-argument bodies
        // test & 3 against 2. A skipped body calls skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // Opens the column that endGroup(true) after the loop closes. The two calls must stay
            // paired.
            SettingsContentLambda.openColumn(composer, Modifiers.padding(Sizes.FILL, 8.0F, 0.0F, 0.0F, 0.0F));
            // Read once before the loop, so every row checks against the same set.
            Set selected = (Set) thinkingProviders.getValue();
            TypeScale typography = (TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY);
            List options = AiSummarizer.providers;
            for (int i = 0; i < options.size(); i++) {
                ThinkingOption option = (ThinkingOption) options.get(i);
                // A movable group keyed by the option key lets the composer match each row's
                // remembered callback to its option even if the provider order changes.
                composer.startMovableGroup(-1683291063, option.key);
                // Uses | rather than || so both changed calls always run and the composer's slot
                // reads stay in step. A new callback is made when the key or this list lambda
                // differs from last time.
                boolean optionChanged = composer.changed(option.key) | composer.changed(this);
                Object onCheckedChange = composer.rememberedValue();
                if (optionChanged || onCheckedChange == EmptySlot.INSTANCE) {
                    onCheckedChange = new SwitchSectionContent(this, option.key);
                    composer.updateRememberedValue(onCheckedChange);
                }
                TextComposable.checkbox(option.label, selected.contains(option.key), (Function1) onCheckedChange,
                        true, Sizes.FILL, composer, 0);
                TextComposable.text(option.description, Modifiers.padding(ModifierCompanion.INSTANCE, 32.0F, 0.0F,
                        0.0F, 4.0F), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, typography.captionStyle,
                        composer, 0, 0, 262142);
                // Closes the movable group for this option, before the next option opens its own.
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** A checkbox changed: the option joins or leaves the set, and every setting is saved. */
    @Override
    public final Object invoke(Object checked) {
        // The copy keeps insertion order and gives the state a new object instead of mutating the
        // one it holds. Example: selected {a, b} and unchecking a yields {b}. Then checking c
        // yields {b, c}.
        LinkedHashSet next = new LinkedHashSet((Set) thinkingProviders.getValue());
        if (((Boolean) checked).booleanValue()) {
            // Adding a key that is already present, or removing one that is absent, leaves the
            // contents unchanged.
            next.add(optionKey);
        } else {
            next.remove(optionKey);
        }
        thinkingProviders.setValue(next);
        // Runs after setValue, so the save sees the new selection together with every other
        // setting.
        HongGuoHelpers.pushSettingsIfChanged(onChange, baseUrl, apiKey, model, targetCount, pageCount, extraPrompt,
                retentionDays, maxSizeMb, thinkingProviders, aiViaModule, savedSignature, enabled);
        return Unit.INSTANCE;
    }
}
