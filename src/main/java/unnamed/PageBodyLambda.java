/*
 * Draws the pages of one series in the log viewer from a ReaderSource and the activity. The tag
 * picks the body, and for tags 2 and up the argument carries a list item. Tags 0 and 1 build a
 * padded column with a count line and a list whose content comes from StateSetterLambda 20 or 21.
 * The item bodies draw a comment through the activity's logEntryRow, an error as one card in the
 * error color, or an AI call as a card with its tags, request and response, each followed by a
 * small gap.
 */
package unnamed;

import java.util.List;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;

/**
 * Bodies of a series page: tag 0 the page (a count line, then its comments and errors), tag 1 the
 * AI detail page (its AI calls). Tags 2 to 4 are one comment, error or AI call of those lists.
 */
public final class PageBodyLambda implements ComposeLambda {
    public final byte tag;
    public final ReaderSource content;
    public final LogViewerActivity activity;

    public PageBodyLambda(ReaderSource content, LogViewerActivity activity, byte tag) {
        this.content = content;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object argument, Object composerObj, Object changedObj) {
        ComposerRuntime composer = (ComposerRuntime) composerObj;
        int flags = ((Number) changedObj).intValue();
        // Every tag shares one skip check, e.g. flags 18 masks to 18 and passes false as the
        // second argument to shouldExecute.
        if (!composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        LogViewerActivity logViewerActivity = this.activity;
        // Theme colors and typography are read once here and used by all branches.
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        TypeScale typography = (TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY);
        switch (this.tag) {
            case 0:
            case 1: {
                ReaderSource log = this.content;
                ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(LayoutDefaults.ARRANGE_TOP, Alignments.START, composer, 0);
                int columnHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                // Uses the same node sequence as the main screen's column (policy, locals, key
                // hash, hook, modifier); endGroup(true) after the list closes the node.
                ComposeModifier columnModifier = ModifierMaterializer.materialize(composer, Modifiers.padding(Sizes.FILL_SIZE, 16.0F, 0.0F, 16.0F, 0.0F));
                composer.startNode();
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
                // The count line depends on the tag, e.g. five comments and one error read "评论 5 条
                // · 错误 1 条", and two AI calls on the detail page read "AI 调用 2 次".
                String summary = this.tag == 0
                        ? "评论 " + log.comments.size() + " 条 · 错误 " + log.errors.size() + " 条"
                        : "AI 调用 " + log.aiLogs.size() + " 次";
                TextViews.text(summary, Modifiers.padding(ModifierCompanion.INSTANCE, 0.0F, 4.0F, 0.0F, 8.0F), 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, typography.captionStyle, composer, 0, 0, 0);
                // Remembered once within this page's group, so the same EditorState instance is
                // reused on every recomposition of the page.
                Object rememberedList = composer.rememberedValue();
                if (rememberedList == EmptySlot.INSTANCE) {
                    rememberedList = new EditorState();
                    composer.updateRememberedValue(rememberedList);
                }
                // Tag 0 hands the list to StateSetterLambda 20 and tag 1 to 21, each with the same
                // log and activity.
                RootLogUtils.renderTextFieldLayout(0, 0, null, null, null, null,
                        new StateSetterLambda(log, logViewerActivity, (byte) (this.tag == 0 ? 20 : 21)), composer,
                        (EditorState) rememberedList, Sizes.FILL.then(new WeightElement(1.0F, true)), null, true);
                composer.endGroup(true);
                break;
            }
            case 2:
                // Passes changed 0, so logEntryRow gets no flag information from this call.
                logViewerActivity.logEntryRow((LogEntry) argument, composer, 0);
                LayoutUtils.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 6.0F));
                break;
            case 3: {
                ErrorEntry error = (ErrorEntry) argument;
                // The timestamp and message are joined by two spaces into one text, drawn in the
                // error color on a surfaceContainer card padded by 8.
                TextViews.text(LogViewerActivity.formatTimestamp(error.time) + "  " + error.message,
                        Modifiers.paddingAll(Modifiers.background(Sizes.FILL, colors.surfaceContainer, DateFormats.CARD_SHAPE), 8.0F),
                        colors.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, typography.bodyStyle, composer, 0, 0, 0);
                LayoutUtils.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 6.0F));
                break;
            }
            // Tag 4 and any tag above it land here and treat the argument as an AiLogEntry.
            default: {
                AiLogEntry ai = (AiLogEntry) argument;
                ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(LayoutDefaults.ARRANGE_TOP, Alignments.START, composer, 0);
                int columnHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                ComposeModifier columnModifier = ModifierMaterializer.materialize(composer, Modifiers.paddingAll(Modifiers.background(Sizes.FILL, colors.surfaceContainer, DateFormats.CARD_SHAPE), 12.0F));
                composer.startNode();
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
                // The header shows the time and the base count, e.g. baseCount 30 ends in "· 基于 30
                // 条评论".
                TextViews.text(LogViewerActivity.formatTimestamp(ai.time) + " · 基于 " + ai.baseCount + " 条评论", null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, typography.captionStyle, composer, 0, 0, 0);
                // The tags the AI returned, one row each, when its response parses.
                List rows = null;
                // A null response is never parsed, and any Throwable from parseAiTags is
                // swallowed, so a response that does not parse shows no tag rows instead of
                // failing the page.
                if (ai.response != null) {
                    try {
                        rows = RootLogUtils.parseAiTags(ai.response);
                    } catch (Throwable ignored) {
                        rows = null;
                    }
                }
                if (rows != null) {
                    // The case with rows and the case without them each use their own
                    // replace-group key.
                    composer.startReplaceGroup(-1231708810);
                    for (Object row : rows) {
                        // Each row is a ReaderState whose first and second parts are joined by a
                        // full-width colon, e.g. first A and second B read "A：B".
                        ReaderState pair = (ReaderState) row;
                        TextViews.text(pair.first + "：" + pair.second, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                typography.bodyStyle, composer, 0, 0, 0);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1231524911);
                    composer.endGroup(false);
                }
                // The raw request goes to the copy button even when it is null; only the text
                // below swaps in a placeholder.
                logViewerActivity.copyButton(ai.request, logViewerActivity, "复制请求", composer, 0, 0);
                TextViews.text(ai.request == null ? "（无请求）" : ai.request, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 8, 0,
                        null, typography.captionStyle, composer, 0, 0, 0);
                // The response follows the same pattern: the raw value goes to the copy button,
                // and the text shows a placeholder when it is null.
                logViewerActivity.copyButton(ai.response, logViewerActivity, "复制响应", composer, 0, 0);
                TextViews.text(ai.response == null ? "（无响应）" : ai.response, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 8, 0,
                        null, typography.captionStyle, composer, 0, 0, 0);
                // Closes the card's column node; the 8 gap that follows sits outside the card.
                composer.endGroup(true);
                LayoutUtils.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 8.0F));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
