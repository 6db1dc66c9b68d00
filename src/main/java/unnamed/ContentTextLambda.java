/*
 * Draws one fixed text as a composable slot. invoke either emits the text or lets the composer
 * skip the group, and the kind byte only picks the text style.
 */
package unnamed;

/** Kinds 2, 3 and 4: a composable that shows one text (placeholder, dialog title, dialog text). */
public final class ContentTextLambda implements SuspendAction {
    public final byte kind;
    public final String text;

    public ContentTextLambda(String text, byte kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        int changed = ((Number) changedObject).intValue();
        // The arguments are 0 and false exactly when the low two bits of changed are 2 (for
        // example changed = 2); only then may the composer skip the body.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Kind 3 is a dialog title, drawn in the title style; the others in the body style.
            Object style = kind == 3 ? ((TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY)).titleStyle : null;
            TextComposable.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0,
                    0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
