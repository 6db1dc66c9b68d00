/*
 * Event callback that ignores every event it receives.
 */
package unnamed;

public final class EmptyListener implements EventCallback {
    @Override
    public final void onEvent(CallbackEvent event) {
    }
}
