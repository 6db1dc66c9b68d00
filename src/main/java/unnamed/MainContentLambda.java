/*
 * Draws the log viewer's main screen and its list items from state held on LogViewerActivity. Tag
 * 0 emits a padded column with a database-path text field and one status message chosen from
 * loading, error or empty. The series list follows, and this class draws each of its items again
 * with tag 1. Tag 1 shows one series card followed by an 8 gap, and clicking the card runs a
 * BackLambda for that series.
 */
package unnamed;

import java.util.List;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;

/**
 * Tag 0 is the body of the log viewer's main screen: the database path used with root, the load
 * state and error, and the series list. Tag 1 is one item of that list.
 */
public final class MainContentLambda implements ComposeLambda {
    public final byte tag;
    public final LogViewerActivity activity;

    public MainContentLambda(LogViewerActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object argument, Object composerObj, Object changedObj) {
        ComposerRuntime composer = (ComposerRuntime) composerObj;
        int flags = ((Number) changedObj).intValue();
        // Both tags share one skip check: bit 0 goes first to shouldExecute, and the second
        // argument is false only when the flags masked with 0x13 equal 18, e.g. flags 18 gives
        // shouldExecute(0, false).
        if (!composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        LogViewerActivity logViewerActivity = this.activity;
        if (this.tag == 1) {
            ReaderParams series = (ReaderParams) argument;
            // Clicking a series loads its log.
            boolean seriesChanged = composer.changed(series);
            Object remembered = composer.rememberedValue();
            if (seriesChanged || remembered == EmptySlot.INSTANCE) {
                // Remembered per series: a different series object replaces the click handler,
                // while the same one reuses it.
                remembered = new BackLambda(logViewerActivity, series, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            logViewerActivity.topicCard(series, (ValueProvider) remembered, composer, 0);
            LayoutUtils.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 8.0F));
            return Unit.INSTANCE;
        }
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        TypeScale typography = (TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY);
        // The column is built in a fixed order: after startNode, the measure policy, locals, key
        // hash, update hook and modifier are written to the node, and endGroup(true) at the end
        // closes it.
        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(LayoutDefaults.ARRANGE_TOP, Alignments.START, composer, 0);
        int columnHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
        ComposeModifier columnModifier = ModifierMaterializer.materialize(composer, Modifiers.padding(Sizes.FILL_SIZE, 16.0F, 0.0F, 16.0F, 0.0F));
        composer.startNode();
        // A new node is created on first insertion; on recomposition the existing node is reused.
        if (composer.inserting) {
            composer.createNode(UiNodeOps.FACTORY);
        } else {
            composer.useNode();
        }
        UiSupport.update(UiNodeOps.SET_MEASURE_POLICY, composer, columnPolicy);
        UiSupport.update(UiNodeOps.SET_LOCALS, composer, columnLocals);
        UiSupport.updateKeyHash(composer, columnHash, UiNodeOps.SET_KEY_HASH);
        UiSupport.applyUpdate(composer, UiNodeOps.UPDATE_HOOK);
        UiSupport.update(UiNodeOps.SET_MODIFIER, composer, columnModifier);
        // This slot is remembered without a key, so the setter built for dbPath on first
        // composition is kept for as long as the screen lives.
        Object rememberedSetter = composer.rememberedValue();
        if (rememberedSetter == EmptySlot.INSTANCE) {
            rememberedSetter = new StateSetterLambda(logViewerActivity.dbPath, (byte) 18);
            composer.updateRememberedValue(rememberedSetter);
        }
        // Label, single line; supporting text, error flag and minLines take their defaults.
        RootLogUtils.renderLabelText((String) logViewerActivity.dbPath.getValue(), (Callback1) rememberedSetter, Sizes.FILL,
                true, null,
                ComposeUtils.rememberLambda(-1593052271,
                        new LogViewerLambda((byte) 14, 0, logViewerActivity, "root 直读数据库路径（留空使用默认路径）"), composer),
                null, null, false, null, null, null, true, 1, 1, null, null, composer, 0, 0, 0x83000);
        LayoutUtils.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 8.0F));
        boolean loading = (Boolean) logViewerActivity.loading.getValue();
        String error = (String) logViewerActivity.errorMessage.getValue();
        List series = (List) logViewerActivity.seriesList.getValue();
        // Checks run in order, so loading wins over an error and an error wins over an empty list:
        // loading true with an error set shows only the loading text.
        if (loading) {
            composer.startReplaceGroup(-1886404519);
            TextViews.text("加载中…", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, typography.bodyStyle,
                    composer, 0, 0, 0);
            composer.endGroup(false);
        } else if (error != null) {
            composer.startReplaceGroup(-1886257134);
            TextViews.text(error, null, colors.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, typography.bodyStyle,
                    composer, 0, 0, 0);
            logViewerActivity.copyButton(error, logViewerActivity, "复制", composer, 0, 0);
            composer.endGroup(false);
        } else if (series.isEmpty()) {
            composer.startReplaceGroup(-1886052788);
            TextViews.text("暂无剧集日志", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, typography.bodyStyle,
                    composer, 0, 0, 0);
            composer.endGroup(false);
        } else {
            // The non-empty case opens and closes an empty group so that every branch keeps the
            // same group shape.
            composer.startReplaceGroup(-1885957411);
            composer.endGroup(false);
        }
        Object rememberedList = composer.rememberedValue();
        if (rememberedList == EmptySlot.INSTANCE) {
            rememberedList = new EditorState();
            composer.updateRememberedValue(rememberedList);
        }
        // The list is composed in every branch, so any items already in series still show below a
        // loading or error message.
        RootLogUtils.renderTextFieldLayout(0, 0, null, null, null, null,
                new StateSetterLambda(series, new MainContentLambda(logViewerActivity, (byte) 1), (byte) 19), composer,
                (EditorState) rememberedList, Sizes.FILL.then(new WeightElement(1.0F, true)), null, true);
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
