package unnamed;

public final class Continuation2 extends Continuation2Base {
    public Object result;
    public int labelBits;
    public ModelHolder model;
    public boolean processInput;
    public StateHolder scope;

    public Continuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelBits marks this call as a resume before control returns to
        // execute.
        this.labelBits |= Integer.MIN_VALUE;
        return SuspendFunctions.execute(null, false, null, this);
    }
}
