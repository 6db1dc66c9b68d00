// Stand-in for a suspended SharedFlow emitter continuation (only the members this project calls).
package unnamed;

public class SlotContinuation {
}
