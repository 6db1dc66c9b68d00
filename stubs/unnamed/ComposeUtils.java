// Stand-in for an R8-merged holder of Compose statics: Color(long), rememberComposableLambda,
// activity.compose BackHandler (only the members this project calls).
package unnamed;

public class ComposeUtils {
    /** Color(ARGB as a long): the packed Compose colour. */
    public static long color(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** rememberComposableLambda: one ComposableLambda per call site, its block refreshed each pass. */
    public static ComposableLambda rememberLambda(int key, Object block, ComposerRuntime composer) {
        Object remembered = composer.rememberedValue();
        if (remembered instanceof ComposableLambda) {
            ((ComposableLambda) remembered).block = block;
            return (ComposableLambda) remembered;
        }
        ComposableLambda lambda = new ComposableLambda(key, true, block);
        composer.updateRememberedValue(lambda);
        return lambda;
    }

    public static ComposableLambda composableLambda(int key, Object block, ComposerRuntime composer) {
        return rememberLambda(key, block, composer);
    }

    /** A registration with the activity's back dispatcher, dropped when it leaves the composition. */
    public static final class BackRegistration implements ComposerRuntime.Forgettable {
        public final DataHolder.BackDispatcher dispatcher;
        public final Object[] entry;

        public BackRegistration(DataHolder.BackDispatcher dispatcher, Object[] entry) {
            this.dispatcher = dispatcher;
            this.entry = entry;
        }

        @Override
        public void onForgotten() {
            dispatcher.remove(entry);
        }
    }

    /**
     * BackHandler(onBack). The boolean is what R8 left of the defaulted `enabled` parameter, so the
     * handler is always enabled.
     */
    public static void backHandler(boolean enabled, ValueProvider onBack, ComposerRuntime composer, int changed) {
        composer.startReplaceGroup(-361453782);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptySlot.INSTANCE) {
            remembered = null;
            // Without a DataHolder context no handler is registered and null is remembered,
            // whereas activity's BackHandler throws when no OnBackPressedDispatcherOwner is
            // provided.
            if (composer.context instanceof DataHolder) {
                DataHolder.BackDispatcher d = ((DataHolder) composer.context).backDispatcher;
                remembered = new BackRegistration(d, d.add(true, onBack));
            }
            composer.updateRememberedValue(remembered);
        }
        if (remembered instanceof BackRegistration) {
            ((BackRegistration) remembered).entry[1] = onBack;
        }
        composer.endGroup(false);
    }

    /** An icon the rule editor shows (an ImageVector identity; the icon stand-in shows a placeholder). */
    public static final Object toolbarIcon = "Icons.Filled.MoreVert";

    /** currentCompositeKeyHash. */
    public static int currentCompositeKeyHash(ComposerRuntime composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }

    /** requireCoordinator(kind): the stand-in has no coordinators. */
    public static LookaheadContext requireCoordinator(Object node, int kind) {
        return new LookaheadContext();
    }

    /** Modifier.onFocusChanged(callback): the callback gets the view's focus as a Boolean. */
    public static ComposeModifier withCallback(ComposeModifier modifier, Function1 onFocusChanged) {
        return Modifiers.base(modifier).then(new FocusCallback(onFocusChanged));
    }

    /** The onFocusChanged element. */
    public static final class FocusCallback implements ComposeModifier {
        public final Function1 callback;

        public FocusCallback(Function1 callback) {
            this.callback = callback;
        }

        @Override
        public void applyTo(UiNode node) {
            android.view.View view = node.view();
            if (!(view instanceof android.view.ViewGroup)) {
                // Passes a Boolean where Compose's onFocusChanged passes a FocusState.
                view.setOnFocusChangeListener((v, focused) -> callback.invoke(focused));
                return;
            }
            // onFocusChanged reports the focus of the modified subtree: one listener a view, kept in a tag.
            Object old = view.getTag(R_FOCUS_TAG);
            if (old != null) {
                view.getViewTreeObserver().removeOnGlobalFocusChangeListener(
                        (android.view.ViewTreeObserver.OnGlobalFocusChangeListener) old);
            }
            boolean[] had = {view.hasFocus()};
            android.view.ViewTreeObserver.OnGlobalFocusChangeListener listener = (oldFocus, newFocus) -> {
                if (view.hasFocus() != had[0]) {
                    had[0] = view.hasFocus();
                    callback.invoke(had[0]);
                }
            };
            view.setTag(R_FOCUS_TAG, listener);
            view.getViewTreeObserver().addOnGlobalFocusChangeListener(listener);
        }

        private static final int R_FOCUS_TAG = 0x7f0f0001;
    }
}
