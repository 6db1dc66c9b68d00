// Stand-in for a listener with onEvent (EmptyListener is its no-op implementation) (only the members this project calls).
package unnamed;

public interface EventCallback {
    void onEvent(CallbackEvent event);
}
