// Stand-in for an R8-merged restart lambda (kotlin Function2 of composer and changed flags) that
// re-runs a composable with the same arguments (only the members this project calls).
package unnamed;

public class RestartLambda implements SuspendAction {
    public final byte kind;
    public final int changed;
    public final Object first;
    public final Object second;

    /** Kind 7: InteractionState.Render(composer, changed). */
    public RestartLambda(Object receiver, int changed, byte kind) {
        this.kind = kind;
        this.changed = changed;
        this.first = receiver;
        this.second = null;
    }

    /** Kind 17: RootLogUtils.renderIconSlot(icon, content, composer, changed). */
    public RestartLambda(byte kind, int changed, Object first, Object second) {
        this.kind = kind;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComposerRuntime c = (ComposerRuntime) composer;
        int flags = changed | 1;
        if (kind == 7) {
            ((InteractionState) first).Render(c, flags);
        } else if (kind == 17) {
            RootLogUtils.renderIconSlot((ComposeModifier) first, (SuspendAction) second, c, flags);
        }
        return Unit.INSTANCE;
    }
}
