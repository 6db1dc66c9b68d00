// Stand-in for kotlin.internal PlatformImplementations.ReflectThrowable.getSuppressed (only the members this project calls).
package unnamed;

public final class SuppressedAccess {
    public static final java.lang.reflect.Method GET_SUPPRESSED;

    static {
        java.lang.reflect.Method method;
        try {
            method = Throwable.class.getMethod("getSuppressed");
        } catch (NoSuchMethodException e) {
            method = null;
        }
        GET_SUPPRESSED = method;
    }

    private SuppressedAccess() {
    }
}
