// Stand-in for kotlin.jvm.internal.CallableReference.NoReceiver (only the members this project calls).
package unnamed;

public final class CallableReceivers {
    public static final Object NO_RECEIVER = new Object();
}
