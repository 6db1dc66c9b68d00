// Stand-in for a semantics property lambda (only the members this project calls).
package unnamed;

public class SemanticsBlock implements Function1 {
    public final byte kind;

    public SemanticsBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Sets nothing on the receiver, where a real semantics block adds its properties to it.
        return Unit.INSTANCE;
    }
}
