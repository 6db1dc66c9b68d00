// Stand-in for the suspend function driven by ExecuteContinuation (only the members this project calls).
package unnamed;

public final class SuspendFunctions {
    public static Object execute(Object receiver, boolean flag, Object arg, Continuation continuation) {
        return null;
    }
}
