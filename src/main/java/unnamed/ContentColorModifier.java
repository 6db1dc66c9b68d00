package unnamed;

public final class ContentColorModifier implements ComposeLambda {
    public final ValueProvider provider;
    public final boolean enabled;

    public ContentColorModifier(ValueProvider provider, boolean enabled) {
        this.provider = provider;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changedFlags) {
        ComposeModifier modifier2 = (ComposeModifier) modifier;
        ComposerRuntime composer2 = (ComposerRuntime) composer;
        composer2.startReplaceGroup(-196777734);
        // This reads the content color provided by the enclosing composition.
        long selectedColor = ((ColorHolder) composer2.consume(ContentColorLocal.LOCAL)).value;
        boolean changedColor = composer2.changed(selectedColor);
        ValueProvider provider = this.provider;
        // The non-short-circuit | makes every changed() call run, so the composer records each
        // value on every pass.
        boolean changedProvider = changedColor | composer2.changedInstance(provider);
        boolean enabled = this.enabled;
        boolean changed = changedProvider | composer2.changed(enabled);
        Object colorModifierAction = composer2.rememberedValue();
        // The action is rebuilt only when the color, the provider instance or enabled has changed.
        // Otherwise the remembered action is reused.
        if (changed || colorModifierAction == EmptySlot.INSTANCE) {
            colorModifierAction = new ColorModifierAction(selectedColor, provider, enabled);
            composer2.updateRememberedValue(colorModifierAction);
        }
        ComposeModifier colorChangingModifier = BlendModeUtils.applyModifier(modifier2, (Function1) colorModifierAction);
        composer2.endGroup(false);
        return colorChangingModifier;
    }
}
