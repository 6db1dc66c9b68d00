/*
 * Composes a clickable surface box and then its content inside it. When the composer decides to
 * run, it derives the surface color from content color and tonal elevation, converts the shadow
 * elevation to pixels with the current density, and chains surface, clickable and semantics
 * modifiers. It then emits a layout node with a top-start box policy, sets its properties and
 * calls the content; otherwise it skips the whole group.
 */
package unnamed;

public final class ContentLambda implements SuspendAction {
    public final float $shadowElevation;
    public final boolean $enabled;
    public final ComposeModifier $modifier;
    public final ShapeHolder $shape;
    public final ValueProvider $onClick;
    public final ModifierHandler $interactionSource;
    public final BrushHolder $border;
    public final SuspendAction $content;
    public final long $contentColor;
    public final float $tonalElevation;

    public ContentLambda(ComposeModifier modifier, BrushHolder border, long contentColor, float tonalElevation, ShapeHolder shape,
                         ModifierHandler interactionSource, boolean enabled, ValueProvider onClick, float shadowElevation, SuspendAction content) {
        this.$modifier = modifier;
        this.$border = border;
        this.$contentColor = contentColor;
        this.$tonalElevation = tonalElevation;
        this.$shape = shape;
        this.$interactionSource = interactionSource;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$shadowElevation = shadowElevation;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        // Bit 0 of changed is forwarded as-is, and the second flag is false only when the low two
        // bits equal 2; for example changed 2 gives (0, false) while changed 3 gives (1, true).
        if (composer.shouldExecute(((Number) changedObject).intValue() & 1, (((Number) changedObject).intValue() & 3) != 2)) {
            ComposeModifier baseModifier = $modifier.then(ModifierCompanion.INSTANCE);

            long surfaceColor = SurfaceUtils.surfaceColor(this.$contentColor, this.$tonalElevation, composer);
            float shadowPx = ((DensityScale) composer.consume(CompositionLocals.density)).toPx($shadowElevation);
            SemanticsBlock semanticsBlock = new SemanticsBlock((byte) 13);

            ComposeModifier surfaceModifier = SurfaceUtils.surface(baseModifier, this.$border, surfaceColor, $shape, shadowPx);
            // The clickable wrapper receives the interaction source, enabled flag and click
            // callback, and the semantics modifier is chained after it.
            ComposeModifier clickableModifier = ClickableModifiers.clickable(surfaceModifier, $interactionSource, Ripples.ripple(0.0f, 7), $enabled, null,
                    $onClick, 24).then(new SemanticsModifier(semanticsBlock));
            MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(SharedKeys.topStart, true);
            int compositeKeyHash = ComposeUtils.currentCompositeKeyHash(composer);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ComposeModifier materialized = Checks.materializeModifier(composer, clickableModifier);
            NodeFactory factory = NodeSetters.factory;
            composer.startNode();
            // A fresh node is created only while inserting; on recomposition the existing node is
            // reused and only updated by the setters below.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            Updaters.set(NodeSetters.setLocalMap, composer, localMap);
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written only when inserting or when the remembered value
            // differs, avoiding a redundant update on every recomposition.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                Formatter.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            Updaters.set(NodeSetters.setModifier, composer, materialized);
            // Content runs after the node's properties are set and before endGroup closes the
            // node, so it composes as this node's children.
            $content.invoke(composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
