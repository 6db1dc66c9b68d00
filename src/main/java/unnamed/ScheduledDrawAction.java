/*
 * Captures a modifier, two longs, two floats and a flag, and on each invoke hands them, together
 * with the composer, to ScheduledDrawContent.render.
 */
package unnamed;

public final class ScheduledDrawAction implements SuspendAction {
    public final boolean flag;
    public final ComposeModifier source;
    public final float scale;
    public final long base;
    public final long baseX;
    public final float scaleY;

    public ScheduledDrawAction(ComposeModifier source, long baseX, float scale, long base, int flag, float scaleY, int changed) {
        this.source = source;
        this.baseX = baseX;
        this.scale = scale;
        this.base = base;
        this.flag = flag != 0;
        this.scaleY = scaleY;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerRuntime composer = (ComposerRuntime) composerObject;
        // The changed flags are always ChangedFlags.update(1), whatever changedObject holds.
        int changedFlags = ChangedFlags.update(1);
        ScheduledDrawContent.render(this.source, this.baseX, this.scale, this.base, this.flag ? 1 : 0, this.scaleY, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
