package unnamed;

/**
 * Composable body for a clickable surface: it applies background, shape and shadow, then hosts
 * `content` inside one box layout node.
 */
public final class ContentLambda implements SuspendAction {
    public final float $shadowElevation;
    public final boolean $enabled;
    public final ComposeModifier $modifier;
    public final ShapeHolder $shape;
    public final ValueProvider $provider;
    public final ModifierHandler $onValueChange;
    public final BrushHolder $brush;
    public final SuspendAction $content;
    public final long $contentColor;
    public final float $tonalElevation;

    public ContentLambda(ComposeModifier modifier, BrushHolder brushHolder, long contentColor, float tonalElevation, ShapeHolder shape,
                         ModifierHandler onValueChange, boolean enabled, ValueProvider provider, float shadowElevation, SuspendAction content) {
        this.$modifier = modifier;
        this.$brush = brushHolder;
        this.$contentColor = contentColor;
        this.$tonalElevation = tonalElevation;
        this.$shape = shape;
        this.$onValueChange = onValueChange;
        this.$enabled = enabled;
        this.$provider = provider;
        this.$shadowElevation = shadowElevation;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerRuntime composerImpl = (ComposerRuntime) obj;
        if (composerImpl.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
            CompositionKey elevationKey = SurfaceLocals.elevationKey;
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;

            ComposeModifier baseModifier = $modifier.then(emptyModifier);

            // Colour is derived from the content colour and tonal elevation. The shadow elevation
            // is converted to pixels with the current density.
            long surfaceColor = SurfaceUtils.surfaceColor(this.$contentColor, this.$tonalElevation, composerImpl);
            float shadowPx = ((DensityScale) composerImpl.consume(CompositionLocals.density)).toPx($shadowElevation);
            SemanticsBlock semanticsBlock = new SemanticsBlock((byte) 13);

            ComposeModifier surfaceModifier = SurfaceUtils.surface(baseModifier, this.$brush, surfaceColor, $shape, shadowPx);
            ComposeModifier clickableModifier = ClickableModifiers.clickable(surfaceModifier, $onValueChange, Ripples.ripple(0.0f, 7), $enabled, null,
                    $provider, 24).then(new SemanticsModifier(semanticsBlock));
            MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(SharedKeys.topStart, true);
            int compositeKeyHash = ComposeUtils.currentCompositeKeyHash(composerImpl);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            ComposeModifier materialized = Checks.materializeModifier(composerImpl, clickableModifier);
            NodeFactory factory = NodeSetters.factory;
            // startReusableNode is closed by end(true) below. While inserting, a new node is
            // created; otherwise the existing node is reused and only updated.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composerImpl, measurePolicy);
            Updaters.set(NodeSetters.setLocalMap, composerImpl, localMap);
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids redundant node updates.
            if (composerImpl.inserting || !Checks.areEqual(composerImpl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                Formatter.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            Updaters.set(NodeSetters.setModifier, composerImpl, materialized);
            Integer num = 0;
            SuspendAction content = $content;
            // Content is invoked with flags 0, meaning no parameter is known to be unchanged.
            content.invoke(composerImpl, num);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
