// Stand-in for androidx.compose.foundation.text LocalBackgroundTextMeasurementExecutor and its cached CPU check (only the members this project calls).
package unnamed;

public final class ExecutorHolder {
    /** No background text measurement executor is provided, so text is never prewarmed. */
    public static final LocalKey EXECUTOR = new LocalKey((Object) null);
    /** Whether the device has at least 4 processors; null until first checked. */
    public static Boolean multiCore;

    private ExecutorHolder() {
    }
}
