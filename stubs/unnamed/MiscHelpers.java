// Stand-in for kotlin.io.ByteStreamsKt.readBytes, rememberCoroutineScope, lazyLayoutBeyondBoundsModifier and CompositionLocalProvider (only the members this project calls).
package unnamed;

public final class MiscHelpers {
    public static byte[] readBytes(java.io.InputStream input) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(Math.max(8192, input.available()));
        byte[] buffer = new byte[8192];
        for (int n = input.read(buffer); n >= 0; n = input.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** No coroutines here: the scope is only passed along. */
    public static Object rememberScope(ComposerRuntime composer) {
        return null;
    }

    /** CompositionLocalProvider(value) { content() }: value is a (local, value) pair. */
    public static void provideLocal(Object providedValue, Object content, ComposerRuntime composer, int changed) {
        ReaderState provided = (ReaderState) providedValue;
        Object previous = composer.provide(provided.first, provided.second);
        ComposableLambda.call2(content, composer, changed >> 3 & 0xe);
        composer.endProvide(provided.first, previous);
    }

    /** The stand-in list composes all items, so nothing lies beyond its bounds. */
    public static ComposeModifier nestedScroll(ScrollConnection state, Object beyondBoundsInfo, ScaleValue orientation) {
        return ModifierCompanion.INSTANCE;
    }
}
