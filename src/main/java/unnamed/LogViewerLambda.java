/*
 * Adapts four composable bodies of the log viewer to a two-argument (composer, changed) call. The
 * tag picks the body, and first and second hold what that body needs. Tags 11 and 12 redraw an
 * activity method for a stored argument. Tags 13 and 14 first pass the skip check and then draw
 * text.
 */
package unnamed;

import io.github.renrarex.lsp_hongguoenhance.LogViewerActivity;

/**
 * Log viewer lambdas: tag 11 restarts LogViewerActivity.screenSurface, tag 12 restarts logEntryRow,
 * tag 13 is the floating button of a series page that opens its AI detail, and tag 14 a text field
 * label.
 */
public final class LogViewerLambda implements SuspendAction {
    public final byte tag;
    public final int changed;
    public final Object first;
    public final Object second;

    /**
     * Used for tags 11, 12 and 14: first is the activity and second is the ScreenState, LogEntry
     * or label string.
     */
    public LogViewerLambda(byte tag, int changed, LogViewerActivity activity, Object argument) {
        this.tag = tag;
        this.changed = changed;
        this.first = activity;
        this.second = argument;
    }

    /**
     * Used for tag 13; changed stays 0 because that body reads its flags from the invoke argument
     * instead.
     */
    public LogViewerLambda(MutableState showDetail, ReaderSource content, byte tag) {
        this.tag = tag;
        this.changed = 0;
        this.first = showDetail;
        this.second = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ComposerRuntime composer = (ComposerRuntime) composerObj;
        if (this.tag == 11) {
            ((LogViewerActivity) this.first).screenSurface((ScreenState) this.second, composer, this.changed | 1);
            return Unit.INSTANCE;
        }
        if (this.tag == 12) {
            ((LogViewerActivity) this.first).logEntryRow((LogEntry) this.second, composer, this.changed | 1);
            return Unit.INSTANCE;
        }
        // Only tags 13 and 14 get here: bit 0 and the low two bits of the caller's flags feed
        // shouldExecute, e.g. flags 2 gives shouldExecute(0, false).
        int flags = ((Number) changedObj).intValue();
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TypeScale typography = (TypeScale) composer.consume(TypographyLocals.TYPOGRAPHY);
        if (this.tag == 14) {
            TextViews.text((String) this.second, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    typography.captionStyle, composer, 0, 0, 0);
            return Unit.INSTANCE;
        }
        MutableState showDetail = (MutableState) this.first;
        ReaderSource content = (ReaderSource) this.second;
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        boolean showChanged = composer.changed(showDetail);
        Object remembered = composer.rememberedValue();
        // Rebuilt on first composition or when showDetail changes, so the click always toggles the
        // state object that is passed in now.
        if (showChanged || remembered == EmptySlot.INSTANCE) {
            // The button is shown only while the detail is closed, so toggling opens it.
            remembered = new StateToggleLambda(showDetail, (byte) 12);
            composer.updateRememberedValue(remembered);
        }
        // The label carries the AI log count, e.g. three entries read "AI 记录 (3)"; the modifier
        // chain applies background, then clickable, then padding of 16 by 10.
        TextViews.text("AI 记录 (" + content.aiLogs.size() + ")",
                Modifiers.paddingSymmetric(Modifiers.clickable(Modifiers.background(ModifierCompanion.INSTANCE, colors.primary,
                        DateFormats.CARD_SHAPE), false, null, (ValueProvider) remembered, 15), 16.0F, 10.0F),
                colors.onPrimary, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, typography.actionStyle, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
