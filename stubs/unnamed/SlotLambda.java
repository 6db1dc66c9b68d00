// Stand-in for an R8-merged material3 lambda that wraps a text field's label slot as `TextFieldLabelScope.() -> Unit`.
package unnamed;

public final class SlotLambda implements ComposeLambda {
    public final ComposeFunction slot;
    public final byte tag;

    public SlotLambda(ComposeFunction slot, byte tag) {
        this.slot = slot;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposableLambda.call2(slot, (ComposerRuntime) composer, 0);
        return Unit.INSTANCE;
    }
}
