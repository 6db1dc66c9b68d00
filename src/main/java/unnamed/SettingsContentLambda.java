/*
 * Implements every composable body of the settings screen in one class, switched on kind. invoke
 * sends kind 0 to content, 1 to bannerContent, 5 to otherGroup and the rest to settingsGroup. The
 * screen builds the kind 0 instance with all captured states; content then makes kinds 1 to 5
 * through the copy constructor, so all six share the same MutableState objects and callbacks. The
 * settings groups feed these states into AiSettingsContent, passing onSave to it as a
 * ChangeCallback.
 */
package unnamed;

/**
 * The settings screen's lambdas that capture its states. Kind 0 is the scaffold content: the
 * framework banner, then the "AI 接口", "AI 采集" and "日志" groups (AiSettingsContent) and the
 * "其他" group (launcher icon, help). Kind 1 is the banner's content; kinds 2 to 5 are the bodies
 * of the four group cards.
 */
public final class SettingsContentLambda implements ComposeLambda, SuspendAction {
    /** The ColumnScope receiver AiSettingsContent gets (its calls never use it). */
    public static final ColumnScope COLUMN_SCOPE = new ColumnScope() {
    };

    /**
     * Selects which body invoke renders; it is fixed for each instance.
     */
    public final byte kind;
    public final FocusManager focusManager;
    /**
     * Picks the banner title and text, enables the scope-request button, and is passed into every
     * AiSettingsContent.
     */
    public final boolean enabled;
    public final boolean launcherHidden;
    public final ValueProvider onRequestScope;
    public final String frameworkLine;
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
    public final SettingsCallback onSave;
    public final MutableState thinkingExpanded;
    public final ValueProvider onOpenLogs;
    public final ValueProvider onOpenFilterRules;
    /**
     * Adds the extra hint under the banner message, but only while enabled is also true.
     */
    public final boolean showHint;
    public final MutableState showHelp;
    public final Function1 onLauncherHiddenChange;

    public SettingsContentLambda(FocusManager focusManager, boolean enabled, boolean launcherHidden,
            ValueProvider onRequestScope, String frameworkLine, MutableState baseUrl, MutableState apiKey,
            MutableState model, MutableState targetCount, MutableState pageCount, MutableState extraPrompt,
            MutableState retentionDays, MutableState maxSizeMb, MutableState thinkingProviders,
            MutableState aiViaModule, MutableState savedSignature, SettingsCallback onSave,
            MutableState thinkingExpanded, ValueProvider onOpenLogs, ValueProvider onOpenFilterRules, boolean showHint,
            MutableState showHelp, Function1 onLauncherHiddenChange) {
        // Always kind 0; kinds 1 to 5 can only come from the copy constructor below.
        this.kind = 0;
        this.focusManager = focusManager;
        this.enabled = enabled;
        this.launcherHidden = launcherHidden;
        this.onRequestScope = onRequestScope;
        this.frameworkLine = frameworkLine;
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
        this.onSave = onSave;
        this.thinkingExpanded = thinkingExpanded;
        this.onOpenLogs = onOpenLogs;
        this.onOpenFilterRules = onOpenFilterRules;
        this.showHint = showHint;
        this.showHelp = showHelp;
        this.onLauncherHiddenChange = onLauncherHiddenChange;
    }

    /** Another kind with the same captures. */
    public SettingsContentLambda(SettingsContentLambda from, byte kind) {
        this.kind = kind;
        this.focusManager = from.focusManager;
        this.enabled = from.enabled;
        this.launcherHidden = from.launcherHidden;
        this.onRequestScope = from.onRequestScope;
        this.frameworkLine = from.frameworkLine;
        this.baseUrl = from.baseUrl;
        this.apiKey = from.apiKey;
        this.model = from.model;
        this.targetCount = from.targetCount;
        this.pageCount = from.pageCount;
        this.extraPrompt = from.extraPrompt;
        this.retentionDays = from.retentionDays;
        this.maxSizeMb = from.maxSizeMb;
        this.thinkingProviders = from.thinkingProviders;
        this.aiViaModule = from.aiViaModule;
        this.savedSignature = from.savedSignature;
        this.onSave = from.onSave;
        this.thinkingExpanded = from.thinkingExpanded;
        this.onOpenLogs = from.onOpenLogs;
        this.onOpenFilterRules = from.onOpenFilterRules;
        this.showHint = from.showHint;
        this.showHelp = from.showHelp;
        this.onLauncherHiddenChange = from.onLauncherHiddenChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Two-argument entry point: it forwards a null receiver, which no body reads.
        return invoke(null, composer, changed);
    }

    @Override
    public final Object invoke(Object arg, Object composerObject, Object changedObject) {
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        // The flags arrive boxed; anything other than a Number throws ClassCastException.
        int changed = ((Number) changedObject).intValue();
        switch (kind) {
            case 0:
                content(composer, changed);
                break;
            case 1:
                bannerContent(composer, changed);
                break;
            // Only kind 5 has a body of its own; kinds 2, 3 and 4 all reach default, and
            // settingsGroup tells them apart.
            case 5:
                otherGroup(composer, changed);
                break;
            default:
                settingsGroup(composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Kind 0: Column(fillMaxSize, verticalScroll, padding 16) of the banner and the four groups. */
    private void content(ComposerRuntime composer, int changed) {
        // shouldExecute gets the low bit and a test that is false only when bits 0x13 equal 18
        // (for example, changed 18 or 50). When shouldExecute returns false, the else branch skips
        // the whole group instead of emitting it.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // The chain is fill, then vertical scroll, then 16 padding; the column this opens
            // stays open until the final endGroup(true).
            ComposeModifier modifier = Modifiers.paddingAll(Modifiers.verticalScroll(Sizes.FILL_SIZE, null), 16.0F);
            openColumn(composer, modifier);
            String title;
            if (enabled) {
                // Connected title: a fixed prefix plus frameworkLine, or the literal LSPosed when
                // frameworkLine is null.
                title = "\u5df2\u8fde\u63a5\uff1a" + (frameworkLine != null ? frameworkLine : "LSPosed");
            } else {
                title = "\u672a\u8fde\u63a5\u5230 LSPosed \u6846\u67b6\u670d\u52a1";
            }
            // The banner body is a kind 1 copy under a fixed key, so it sees the same captures as
            // this instance.
            HongGuoHelpers.renderInfoBanner(title,
                    ComposeUtils.composableLambda(-1123417050, new SettingsContentLambda(this, (byte) 1), composer),
                    composer, 0);
            // The colors are read from the theme once and shared by all four cards.
            ColorPair cardColors = LayoutDefaults.cardColors(
                    ((ColorPalette) composer.consume(ThemeLocals.COLORS)).surfaceContainer, composer);
            // Cards are emitted in group order 2 to 5, each preceded by a 12 spacer, so the banner
            // and every card are spaced apart.
            for (byte group = 2; group <= 5; group++) {
                // A replace group keyed by the group number keeps each card's slots separate
                // across passes.
                composer.startReplaceGroup(group);
                LayoutUtils.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 12.0F));
                // Each card body is a copy with kind set to group, under key -1532089437 + group:
                // -1532089435 for group 2 up to -1532089432 for group 5. The four lambdas never
                // share a key.
                HongGuoHelpers.renderLabelBox(SpaceSpecs.FILL_MAX_WIDTH, null, cardColors, null,
                        ComposeUtils.composableLambda(-1532089437 + group, new SettingsContentLambda(this, group),
                                composer),
                        composer, 196614);
                // In this class, false always pairs with startReplaceGroup and true with the node
                // helpers openColumn and openRow.
                composer.endGroup(false);
            }
            // Closes the column from openColumn; the if branch must always reach this line so the
            // groups stay balanced.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
    }

    /**
     * Kind 1: what the module can do now (connected or not), the framework's hint, and the scope
     * request and help buttons.
     */
    private void bannerContent(ComposerRuntime composer, int changed) {
        // Same gate shape as content, but it tests bits 3 against 2: changed 2 or 6 makes the test
        // false.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String message;
            if (enabled) {
                message = "\u6a21\u5757\u5df2\u6fc0\u6d3b\u3002\u4fee\u6539\u7684\u8bbe\u7f6e\u5728\u8f93\u5165\u6846\u5931\u53bb\u7126\u70b9\u6216\u79bb\u5f00\u672c\u9875\u65f6\u81ea\u52a8\u4fdd\u5b58\u3002";
            } else {
                message = "\u8bf7\u5728 LSPosed \u7ba1\u7406\u5668\u4e2d\u542f\u7528\u672c\u6a21\u5757\u540e\u91cd\u65b0\u6253\u5f00\u672c\u9875\uff1b\u672a\u8fde\u63a5\u65f6\u8bbe\u7f6e\u65e0\u6cd5\u4fdd\u5b58\u3002";
            }
            TextComposable.text(message, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 262142);
            // The hint appears only when connected and showHint is set. Otherwise an empty group
            // with a different key is opened, so both branches leave exactly one group for
            // endGroup(false) to close.
            if (enabled && showHint) {
                composer.startReplaceGroup(-2091713052);
                TextComposable.text("\u63d0\u793a\uff1a\u82e5\u7ea2\u679c\u77ed\u5267\u4e2d\u672a\u751f\u6548\uff0c\u8bf7\u7533\u8bf7\u4f5c\u7528\u57df\u540e\u91cd\u542f\u7ea2\u679c\u77ed\u5267\u3002",
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ((TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY)).captionStyle, composer, 0, 0,
                        262142);
            } else {
                composer.startReplaceGroup(-2091677361);
            }
            composer.endGroup(false);
            // The row holds the two buttons side by side and is closed by the endGroup(true) after
            // the help button.
            openRow(composer, ModifierCompanion.INSTANCE);
            // The scope button is disabled while not connected; the help button below is always
            // enabled.
            TextComposable.textButton("\u7533\u8bf7\u4f5c\u7528\u57df", onRequestScope, enabled, null, composer, 0);
            boolean helpChanged = composer.changed(showHelp);
            Object onHelp = composer.rememberedValue();
            // The toggle action is cached in the composer slot. It is rebuilt only when showHelp
            // is a different object, or on first composition, which EmptySlot marks.
            if (helpChanged || onHelp == EmptySlot.INSTANCE) {
                // Kind 16 toggles: the dialog is closed whenever this button can be pressed.
                onHelp = new StateChangeLambda(showHelp, (byte) 16);
                composer.updateRememberedValue(onHelp);
            }
            TextComposable.textButton("\u4f7f\u7528\u8bf4\u660e", (ValueProvider) onHelp, true, null, composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
    }

    /**
     * Kinds 2 to 4: a group title, then AiSettingsContent with the states in the slots that case
     * shows ("AI 接口": default case, thinking options expanded flag; "AI 采集": case 0, opens the
     * filter rules; "日志": case 1, opens the log viewer). SettingsLambda reads every case's slots
     * back in pushSettingsIfChanged's order.
     */
    private void settingsGroup(ComposerRuntime composer, int changed) {
        // Gate: the test is false only when bits 0x11 equal 16, for example changed 16 or 48;
        // otherGroup uses the same gate.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            openColumn(composer, Modifiers.paddingAll(Sizes.FILL, 16.0F));
            String title;
            AiSettingsContent section;
            // onSave is cast here, so the object passed in as a SettingsCallback must also
            // implement ChangeCallback, or composing any settings card throws ClassCastException.
            ChangeCallback onChange = (ChangeCallback) onSave;
            // Each kind moves one state to the front of the AiSettingsContent arguments and keeps
            // the rest in pushSettingsIfChanged order: baseUrl for kind 2, extraPrompt for kind 3,
            // retentionDays for kind 4. The arguments are positional and mostly MutableState, so a
            // swapped pair still compiles; keep this pattern when editing.
            if (kind == 2) {
                title = "AI \u63a5\u53e3";
                section = new AiSettingsContent(baseUrl, enabled, apiKey, model, targetCount, pageCount, extraPrompt,
                        retentionDays, maxSizeMb, thinkingProviders, aiViaModule, savedSignature, onChange,
                        thinkingExpanded, (byte) 2);
            } else if (kind == 3) {
                title = "AI \u91c7\u96c6";
                section = new AiSettingsContent(extraPrompt, enabled, baseUrl, apiKey, model, targetCount, pageCount,
                        retentionDays, maxSizeMb, thinkingProviders, aiViaModule, savedSignature, onChange,
                        onOpenFilterRules, (byte) 0);
            } else {
                // Any kind other than 2 or 3 that reaches this line is treated as kind 4 and uses
                // the constructor without a case byte.
                title = "\u65e5\u5fd7";
                section = new AiSettingsContent(onOpenLogs, retentionDays, enabled, baseUrl, apiKey, model,
                        targetCount, pageCount, extraPrompt, maxSizeMb, thinkingProviders, aiViaModule,
                        savedSignature, onChange);
            }
            TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY)).actionStyle, composer, 0, 0, 262142);
            LayoutUtils.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 8.0F));
            // The section is wrapped under one fixed key and invoked at once with COLUMN_SCOPE and
            // flags 6, inside the column opened above.
            ComposeUtils.composableLambda(-1916604733, section, composer).invoke(COLUMN_SCOPE, composer, 6);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
    }

    /** Kind 5: "其他": the launcher icon switch and its note. */
    private void otherGroup(ComposerRuntime composer, int changed) {
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            openColumn(composer, Modifiers.paddingAll(Sizes.FILL, 16.0F));
            TextComposable.text("\u5176\u4ed6", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY)).actionStyle, composer, 0, 0, 262142);
            // The switch shows launcherHidden as captured when this lambda was made and reports
            // toggles through onLauncherHiddenChange. It is always enabled, even without the
            // service.
            TextComposable.switchRow("\u9690\u85cf\u684c\u9762\u56fe\u6807", launcherHidden, onLauncherHiddenChange,
                    true, Sizes.FILL, composer, 0);
            TextComposable.text("\u9690\u85cf\u540e\u53ef\u5728 LSPosed \u7ba1\u7406\u5668\u7684\u6a21\u5757\u9875\u9762\u6253\u5f00\u672c\u6a21\u5757\u3002",
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY)).captionStyle, composer, 0, 0, 262142);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
    }

    /** Opens a Column node (close with endGroup(true)). */
    static void openColumn(ComposerRuntime composer, ComposeModifier modifier) {
        ColumnMeasurePolicy column = ColumnLayout.measurePolicy(LayoutDefaults.TOP, Alignments.START, composer, 0);
        int hash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
        ComposeModifier materialized = Checks.materialize(composer, modifier);
        composer.startNode();
        // inserting is true when this position has no node yet; otherwise the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(UiNodeOps.FACTORY);
        } else {
            composer.useNode();
        }
        UiSupport.update(UiNodeOps.SET_MEASURE_POLICY, composer, column);
        UiSupport.update(UiNodeOps.SET_LOCALS, composer, localMap);
        UiSupport.updateKeyHash(composer, hash, UiNodeOps.SET_KEY_HASH);
        UiSupport.applyUpdate(composer, UiNodeOps.UPDATE_HOOK);
        UiSupport.update(UiNodeOps.SET_MODIFIER, composer, materialized);
    }

    /** Opens a Row node, children centred vertically (close with endGroup(true)). */
    static void openRow(ComposerRuntime composer, ComposeModifier modifier) {
        // Differs from openColumn only in this row measure policy; every later step is the same.
        RowMeasurePolicy row = RowLayout.measurePolicy(LayoutDefaults.START, Alignments.CENTER_VERTICAL, composer, 48);
        int hash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
        ComposeModifier materialized = Checks.materialize(composer, modifier);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(UiNodeOps.FACTORY);
        } else {
            composer.useNode();
        }
        UiSupport.update(UiNodeOps.SET_MEASURE_POLICY, composer, row);
        UiSupport.update(UiNodeOps.SET_LOCALS, composer, localMap);
        UiSupport.updateKeyHash(composer, hash, UiNodeOps.SET_KEY_HASH);
        UiSupport.applyUpdate(composer, UiNodeOps.UPDATE_HOOK);
        UiSupport.update(UiNodeOps.SET_MODIFIER, composer, materialized);
    }
}
