// Stand-in for the owner of a flow collect block (only the members this project calls).
package unnamed;

public class FlowDelegate {
    public Object delegateEmit(Continuation continuation, Object value) {
        return Unit.INSTANCE;
    }
}
