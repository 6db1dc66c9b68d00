// Stand-in for a Compose/AndroidX library internal named InternalUtils (only the members this project calls).
package unnamed;

public final class InternalUtils {
    public static void closeFinally(java.io.Closeable c, Throwable t) {
        try {
            BlendModeUtils.closeFinally(c, t);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static ComposeModifier attach(ComposeModifier m, Object block) {
        return null;
    }
}
