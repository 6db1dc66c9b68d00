/*
 * Holds the hover and active flags as observable state, a queue of input handlers and a last
 * timestamp. Render is a restartable composable. While either flag is true, it launches a
 * HoverEffect that receives a remembered state holder and this object. It then registers a restart
 * lambda so the composer can run it again.
 */
package unnamed;

public final class InteractionState {
    /**
     * The handler queue starts with a backing array of 16 AnimatedFloat slots.
     */
    public final InputHandlerQueue handlers = new InputHandlerQueue(new AnimatedFloat[16]);
    public final ValueState isHovered = StateFactory.mutableStateOf(Boolean.FALSE);
    public long lastTimestamp = Long.MIN_VALUE;
    public final ValueState isActive = StateFactory.mutableStateOf(Boolean.TRUE);

    public final void Render(ComposerRuntime composer, int changed) {
        composer.startRestartGroup(-318043801);
        // dirty ORs in 4 when the composer reports that this instance changed and 2 otherwise;
        // with changed set to 0 and an unchanged instance, dirty is 2, so the second shouldExecute
        // argument is false.
        int dirty = (composer.changed(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object rememberedValue = composer.rememberedValue();
            DefaultSpacer emptySlot = EmptySlot.INSTANCE;
            if (rememberedValue == emptySlot) {
                // The state holder is created once, holding null, and is reused on later passes.
                rememberedValue = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState hoverState = (MutableState) rememberedValue;
            // The two branches use different replace-group keys so that their slot contents stay
            // apart; the inactive branch opens and closes an empty group.
            if (!(Boolean) this.isActive.getValue() && !(Boolean) this.isHovered.getValue()) {
                composer.startReplaceGroup(-151918981);
            } else {
                composer.startReplaceGroup(-144841960);
                boolean selfChanged = composer.changed(this);
                Object effect = composer.rememberedValue();
                // The effect is rebuilt only when this instance changes or when nothing has been
                // remembered yet.
                if (selfChanged || effect == emptySlot) {
                    effect = new HoverEffect(hoverState, this, null);
                    composer.updateRememberedValue(effect);
                }
                Effects.launchEffect((SuspendAction) effect, composer, this);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda captures this instance and the original changed flags with type 7, so a
            // restart reruns Render with the same inputs.
            scope.block = new RestartLambda(this, changed, (byte) 7);
        }
    }
}
