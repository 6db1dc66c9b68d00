/*
 * Three composable roles on one activity, chosen by tag. Tag 2 (from the int constructor) restarts
 * mainScreen with the saved flags. Tag 0 passes the opened series, or none, to screenSurface. Tag
 * 1 draws a row with a weighted title and a refresh text. The refresh click handler is a
 * remembered BackLambda with tag 3, and its label follows the activity's loading state.
 */
package unnamed;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;

/**
 * Log viewer lambdas on the activity: tag 0 is the root content, tag 1 the main screen's top bar
 * (title and refresh), and the int constructor restarts LogViewerActivity.mainScreen.
 */
public final class ConfigLambda implements SuspendAction {
    /**
     * Declared int but set from a byte or the constant 2.
     */
    public final int tag;
    public final LogViewerActivity activity;
    public final int changed;

    public ConfigLambda(LogViewerActivity activity, byte tag) {
        this.tag = tag;
        this.activity = activity;
        // Only the restart role uses changed; the byte constructor leaves it 0.
        this.changed = 0;
    }

    public ConfigLambda(LogViewerActivity activity, int changed) {
        this.tag = 2;
        this.activity = activity;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ComposerRuntime composer = (ComposerRuntime) composerObj;
        if (this.tag == 2) {
            // Restart runs before the skip check and ignores the incoming flags; setting bit 0
            // forces mainScreen to execute.
            this.activity.mainScreen(composer, this.changed | 1);
            return Unit.INSTANCE;
        }
        int flags = ((Number) changedObj).intValue();
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.tag == 0) {
            // The opened series (a pair of its summary and its log), or null for the list.
            ReaderState opened = (ReaderState) this.activity.openedSeries.getValue();
            // Null means the list view; otherwise the pair is repacked into a ScreenState of
            // summary and log, and a wrong element type throws ClassCastException.
            this.activity.screenSurface(opened == null ? null
                    : new ScreenState((ReaderParams) opened.first, (ReaderSource) opened.second), composer, 0);
            return Unit.INSTANCE;
        }
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        TypeScale typography = (TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY);
        // The row node is built by hand as in CardContentLambda: policy, key hash, locals and
        // modifier are gathered first and applied after the node is created or reused.
        RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(LayoutDefaults.ARRANGE_START, Alignments.CENTER_VERTICAL, composer, 48);
        int rowHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
        ComposeModifier rowModifier = ModifierMaterializer.materialize(composer, Modifiers.padding(Sizes.FILL, 16.0F, 12.0F, 16.0F, 12.0F));
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(UiNodeOps.FACTORY);
        } else {
            composer.useNode();
        }
        UiSupport.update(UiNodeOps.SET_MEASURE_POLICY, composer, rowPolicy);
        UiSupport.update(UiNodeOps.SET_LOCALS, composer, rowLocals);
        UiSupport.updateKeyHash(composer, rowHash, UiNodeOps.SET_KEY_HASH);
        UiSupport.applyUpdate(composer, UiNodeOps.UPDATE_HOOK);
        UiSupport.update(UiNodeOps.SET_MODIFIER, composer, rowModifier);
        // Weight 1 with fill lets the title take all the space the refresh text leaves.
        TextViews.text("日志查看", new WeightElement(1.0F, true), 0L, LayoutUtils.sp(20), null, null, 0L, null, 0L, 2, false, 1, 0,
                null, typography.bodyStyle, composer, 0, 0, 0);
        Object remembered = composer.rememberedValue();
        // The refresh action captures only the activity, so it is created once for this slot and
        // reused on recomposition.
        if (remembered == EmptySlot.INSTANCE) {
            remembered = new BackLambda(this.activity, null, (byte) 3);
            composer.updateRememberedValue(remembered);
        }
        // refreshStatus ignores the click while a load runs.
        boolean loading = (Boolean) this.activity.loading.getValue();
        // The label switches while loading, but the click handler stays attached.
        TextViews.text(loading ? "加载中…" : "刷新",
                Modifiers.paddingSymmetric(Modifiers.clickable(ModifierCompanion.INSTANCE, false, null, (ValueProvider) remembered, 15),
                        8.0F, 4.0F),
                colors.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, typography.actionStyle, composer, 0, 0, 0);
        // Closes the row node opened by startNode.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
