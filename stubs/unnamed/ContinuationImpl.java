// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (only the members this project calls).
package unnamed;

public abstract class ContinuationImpl implements Continuation {
    public final Continuation completion;

    public ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineScopeHolder getContext() {
        return this.completion == null ? null : this.completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Never resumes completion with the result, unlike ContinuationImpl, which does.
        invokeSuspend(result);
    }
}
