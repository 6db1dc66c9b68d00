/*
 * Composable body for one series card. It builds a padded column node by hand and puts two texts
 * in it: the series name or id, and a caption joining the comment count, the AI count and the
 * formatted last update time.
 */
package unnamed;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;

/** Content of one series card in the log viewer's list: its name, counts and last update. */
public final class CardContentLambda implements SuspendAction {
    public final byte tag;
    public final ReaderParams topic;
    public final LogViewerActivity activity;

    public CardContentLambda(ReaderParams topic, LogViewerActivity activity, byte tag) {
        this.topic = topic;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ComposerRuntime composer = (ComposerRuntime) composerObj;
        int flags = ((Number) changedObj).intValue();
        // When the flags say nothing changed and the composer may skip, the whole card group is
        // skipped.
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ReaderParams series = this.topic;
        TypeScale typography = (TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY);
        // Policy, key hash, locals and modifier are gathered before startNode, because the updates
        // below apply them to the node that is created or reused.
        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(LayoutDefaults.ARRANGE_TOP, Alignments.START, composer, 0);
        int columnHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
        ComposeModifier columnModifier = ModifierMaterializer.materialize(composer, Modifiers.padding(Sizes.FILL, 16.0F, 12.0F, 16.0F, 12.0F));
        composer.startNode();
        // inserting is true on first composition, so a new node is created; on recomposition the
        // existing node is reused.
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
        // A series without a name is shown by its id.
        TextViews.text(series.name != null ? series.name : series.seriesId, null, 0L, LayoutUtils.sp(16), null, null, 0L, null,
                0L, 2, false, 1, 0, null, typography.bodyStyle, composer, 0, 0, 0);
        LayoutUtils.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 4.0F));
        // Caption example: 12 comments and 3 AI calls give "评论 12 · AI 3 · " followed by the
        // formatted timestamp.
        TextViews.text("评论 " + series.commentCount + " · AI " + series.aiCount + " · "
                        + LogViewerActivity.formatTimestamp(series.lastUpdate), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                0, 0, null, typography.captionStyle, composer, 0, 0, 0);
        // Closes the column node opened by startNode; every executed path must end it to keep the
        // composer's groups balanced.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
