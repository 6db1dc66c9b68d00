// Stand-in for kotlin.io.CloseableKt.closeFinally and two foundation modifier helpers (only the members this project calls).
package unnamed;

public final class CloseHelpers {
    // Closes the resource; when cause is set, a failure to close is added to it as suppressed.
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                // A checked close failure is wrapped in a RuntimeException here, whereas Kotlin's
                // closeFinally throws it unwrapped.
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    // Modifier.layout { } for the label: no own layout in this stand-in.
    public static ComposeModifier layoutWith(ComposeModifier modifier, DrawLambda measure) {
        return modifier;
    }

    // Modifier.scrollingContainer(...): the stand-in list scrolls through its own container.
    public static ComposeModifier textFieldDecor(ComposeModifier modifier, EditorState state, ScaleValue orientation,
            FieldStyle overscroll, boolean enabled, CursorBrush fling, Object interactionSource) {
        return modifier;
    }
}
