// Stand-in for a ComposableSingletons lambda of the settings screen: the label of the log group's header button
// (a RowScope content Function3 that shows one Text).
package unnamed;

public final class BitFlags {
    public static final Object DEFAULT_FLAGS = new ComposableLambda(-1361580127, false, (ComposeLambda) (scope, composerObject, changed) -> {
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        TextViews.text("查看日志", null, ((ColorPalette) composer.consume(ThemeLocals.COLORS)).primary, 0L, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    });
}
