/*
 * Saved frame of the suspend function SuspendFunctions.execute. Its fields keep the function's
 * locals across a suspension, and invokeSuspend re-enters execute with this frame.
 */
package unnamed;

public final class ExecuteContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public ModelHolder model;
    public boolean processInput;
    public StateHolder scope;

    public ExecuteContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the value the awaited call resumed with, so that execute can pick it up from this
        // frame.
        this.result = result;
        // Setting the sign bit of labelBits marks this call as a resume before control returns to
        // execute.
        this.labelBits |= Integer.MIN_VALUE;
        return SuspendFunctions.execute(null, false, null, this);
    }
}
