// Stand-in for androidx.compose.ui.text.input.TextInputSession (only the members this project calls).
package unnamed;

public final class InputSession {
    public final Service service = new Service();
    public final PlatformInput platformInput = new PlatformInput();

    public static final class Service {
        public final java.util.concurrent.atomic.AtomicReference currentSession = new java.util.concurrent.atomic.AtomicReference();
    }

    public static final class PlatformInput {
        /**
         * Empty here; Compose passes the rect on to platform text input.
         */
        public void notifyFocusedRect(Bounds rect) {
        }
    }
}
