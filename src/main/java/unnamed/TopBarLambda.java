/*
 * A composable body that emits one row layout node by hand. It builds the row measure policy,
 * materializes the padded modifier, and creates or reuses the node. It then sets the node's
 * policy, locals, key hash and modifier before adding two texts as children. The back arrow is
 * clickable through onBack and carries a content description. The title fills the remaining width
 * through a weight of 1.
 */
package unnamed;

/** Top bar of a series page (tag 1) or of its AI detail page (tag 0): a back button and the title. */
public final class TopBarLambda implements SuspendAction {
    public final byte tag;
    public final ReaderParams topic;
    public final ValueProvider onBack;

    public TopBarLambda(ReaderParams topic, ValueProvider onBack, byte tag) {
        this.topic = topic;
        this.onBack = onBack;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ComposerRuntime composer = (ComposerRuntime) composerObj;
        int flags = ((Number) changedObj).intValue();
        // The body runs unless the low two flag bits equal 2 and the composer agrees to skip. A
        // skipped body still calls skipToGroupEnd.
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        TypeScale typography = (TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY);
        // Falls back to the series id when the topic has no name.
        String name = this.topic.name != null ? this.topic.name : this.topic.seriesId;
        RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(LayoutDefaults.ARRANGE_START, Alignments.CENTER_VERTICAL, composer, 48);
        int rowHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
        ComposeModifier rowModifier = ModifierMaterializer.materialize(composer, Modifiers.padding(Sizes.FILL, 4.0F, 8.0F, 16.0F, 8.0F));
        // startNode must be followed by exactly one of createNode (when inserting) or useNode
        // (when reusing). It is closed by endGroup(true) after the children.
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
        TextViews.text("‹",
                Modifiers.description(Modifiers.paddingSymmetric(
                        Modifiers.clickable(ModifierCompanion.INSTANCE, false, null, this.onBack, 15), 12.0F, 0.0F), "返回"),
                colors.primary, LayoutUtils.sp(26), null, null, 0L, null, 0L, 0, false, 1, 0, null, typography.bodyStyle,
                composer, 0, 0, 0);
        // Any tag other than 0 shows the bare name. Example: tag 0 with name X shows "AI 记录 · X".
        TextViews.text(this.tag == 0 ? "AI 记录 · " + name : name, new WeightElement(1.0F, true), 0L, LayoutUtils.sp(18), null,
                null, 0L, null, 0L, 2, false, 1, 0, null, typography.bodyStyle, composer, 0, 0, 0);
        // Closes the row node opened by startNode, after both texts have been added as its
        // children.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
