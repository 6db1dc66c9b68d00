/*
 * Composable lambda that wraps a modifier with a ColorModifierAction built from the current
 * content color, the provider and the enabled flag. invoke reads the color from composition and
 * reuses the remembered action until one of those three inputs changes.
 */
package unnamed;

public final class ContentColorModifier implements ComposeLambda {
    public final ValueProvider provider;
    public final boolean enabled;

    public ContentColorModifier(ValueProvider provider, boolean enabled) {
        this.provider = provider;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object modifierObject, Object composerObject, Object changedFlags) {
        ComposeModifier modifier = (ComposeModifier) modifierObject;
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        composer.startReplaceGroup(-196777734);
        // The color comes from the ContentColorLocal composition local, so a new color value marks
        // this group as changed.
        long selectedColor = ((ColorHolder) composer.consume(ContentColorLocal.LOCAL)).value;
        boolean changedColor = composer.changed(selectedColor);
        ValueProvider provider = this.provider;
        // Bitwise | evaluates both operands, so every changed or changedInstance call runs even
        // when an earlier one already returned true.
        boolean changedProvider = changedColor | composer.changedInstance(provider);
        boolean enabled = this.enabled;
        boolean changed = changedProvider | composer.changed(enabled);
        Object colorModifierAction = composer.rememberedValue();
        // On the first pass the slot holds EmptySlot.INSTANCE, so an action is always created and
        // stored then.
        if (changed || colorModifierAction == EmptySlot.INSTANCE) {
            colorModifierAction = new ColorModifierAction(selectedColor, provider, enabled);
            composer.updateRememberedValue(colorModifierAction);
        }
        ComposeModifier colorChangingModifier = BlendModeUtils.applyModifier(modifier, (Function1) colorModifierAction);
        // This closes the replace group opened at the start of invoke; the two calls must stay
        // paired.
        composer.endGroup(false);
        return colorChangingModifier;
    }
}
