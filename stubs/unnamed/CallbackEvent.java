// Stand-in for the event type of EmptyListener.onEvent (only the members this project calls).
package unnamed;

public class CallbackEvent {
}
