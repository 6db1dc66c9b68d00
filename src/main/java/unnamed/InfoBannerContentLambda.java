/*
 * Draws the body of the banner card: a padded column with the title in the action style, a 6 dp
 * gap, then the caller's content slot. Like the other slot lambdas, it skips the whole body when
 * the composer allows.
 */
package unnamed;

/** Kind 0: the body of the info banner card (title, then the content slot). */
public final class InfoBannerContentLambda implements ComposeLambda {
    public final byte kind;
    public final String title;
    public final ContentSlot content;

    public InfoBannerContentLambda(String title, ContentSlot content, byte kind) {
        this.kind = kind;
        this.title = title;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        int changed = ((Number) changedObject).intValue();
        // This slot has a scope parameter, so its skip test uses the mask 0x11 instead of 3. For
        // example, changed = 16 gives false and may skip.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            SettingsContentLambda.openColumn(composer, Modifiers.paddingAll(Sizes.FILL, 16.0F));
            TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY)).actionStyle, composer, 0, 0, 262142);
            LayoutUtils.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 6.0F));
            ComposableLambda.call2(content, composer, 0);
            // Closes the column opened above; without this call the group nesting would not
            // balance.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
