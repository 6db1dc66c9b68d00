// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (only the members this project calls).
package unnamed;

public abstract class SuspendLambdaBase extends ContinuationImpl {
    public final int arity;

    public SuspendLambdaBase(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Continuation create(Continuation completion, Object value);
}
