// Stand-in for an R8-merged holder of unrelated statics (kotlin Intrinsics, materializeModifier, AlertDialog, ...) (only the members this project calls).
package unnamed;

public class Checks {
    /** The hook side's host comment fetch: one page after the exclude rules (see CollectPage.fetch). */
    public static CollectPage collectPage(int pageSize, String seriesId, String cursor) throws Exception {
        return CollectPage.fetch(pageSize, seriesId, cursor);
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    /** Intrinsics.compare. */
    public static int compareKeys(int a, int b) {
        return Integer.compare(a, b);
    }

    /** lateinit property read before it was set. */
    public static void requireInitialized(String name) {
        // This stub throws IllegalStateException, whereas Kotlin throws
        // UninitializedPropertyAccessException with this message.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /** materializeModifier: the stand-in's modifiers need no composed factory. */
    public static ComposeModifier materialize(ComposerRuntime composer, ComposeModifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }

    public static ComposeModifier compose(ComposerRuntime composer, ComposeModifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }

    public static ComposeModifier materializeModifier(ComposerRuntime composer, ComposeModifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }

    /** Modifier.graphicsLayer: the view stand-in draws no layer effects. */
    public static ComposeModifier graphicsLayer(ComposeModifier modifier, float a, float b, ShapeSpec shape, int mask) {
        return modifier;
    }

    /** Modifier.layoutId: the view stand-in places children in call order and needs no id. */
    public static ComposeModifier layoutId(ComposeModifier modifier, String id) {
        return modifier;
    }

    /** Modifier.composed: the factory is not needed by the view stand-in. */
    public static ComposeModifier composed(ComposeModifier modifier, Object factory) {
        return modifier;
    }

    /**
     * material3 AlertDialog: an android.app.Dialog holding the composed title, text and the dismiss
     * and confirm buttons (composable Function2s, any may be null). Shown while this call stays in
     * the composition; dismissing it (back, outside) calls onDismiss.
     */
    public static void alertDialog(ValueProvider onDismiss, Object confirmButton, ComposeModifier modifier,
            Object dismissButton, Object title, Object text, ShapeSpec shape, long containerColor, long iconColor,
            long titleColor, long textColor, Object properties, ComposerRuntime composer, int changed, int changed1) {
        // The iconColor, titleColor, textColor and properties arguments are unused here, while
        // material3 AlertDialog applies the title and text colours and the dialog properties.
        composer.startReplaceGroup(-2081346864);
        Object remembered = composer.rememberedValue();
        if (!(remembered instanceof DialogHolder)) {
            remembered = new DialogHolder(composer.context);
            composer.updateRememberedValue(remembered);
        }
        DialogHolder holder = (DialogHolder) remembered;
        holder.onDismiss = onDismiss;
        ColorPalette colors = (ColorPalette) composer.consume(ThemeLocals.COLORS);
        composer.startDetachedNode();
        if (composer.inserting) {
            composer.createNode(UiNodeOps.FACTORY);
        } else {
            composer.useNode();
        }
        composer.applyToNode(UiNodeOps.SET_MEASURE_POLICY, new ColumnMeasurePolicy(LayoutDefaults.ARRANGE_TOP, Alignments.START));
        composer.applyToNode(UiNodeOps.SET_MODIFIER, Modifiers.paddingAll(Modifiers.background(Sizes.FILL,
                containerColor == 0L || containerColor == 16L ? colors.surfaceContainer : containerColor, shape), 24f)
                .then(Modifiers.base(modifier)));
        UiNode node = composer.currentNode();
        if (title != null) {
            composer.startReplaceGroup(1);
            ComposableLambda.call2(title, composer, 0);
            LayoutUtils.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 16f));
            composer.endGroup(false);
        }
        if (text != null) {
            composer.startReplaceGroup(2);
            ComposableLambda.call2(text, composer, 0);
            LayoutUtils.spacer(composer, Sizes.height(ModifierCompanion.INSTANCE, 24f));
            composer.endGroup(false);
        }
        composer.startViewNode(() -> new android.widget.LinearLayout(composer.context),
                new Modifiers.Align(android.view.Gravity.END));
        ComposableLambda.call2(dismissButton, composer, 0);
        ComposableLambda.call2(confirmButton, composer, 0);
        composer.endViewNode();
        composer.endGroup(true);
        holder.show(node.outerView());
        composer.endGroup(false);
    }

    /** The Dialog of one alertDialog call site; dismissed when the call leaves the composition. */
    public static final class DialogHolder implements ComposerRuntime.Forgettable {
        public final android.app.Dialog dialog;
        public ValueProvider onDismiss;
        private boolean closing;

        public DialogHolder(android.content.Context context) {
            dialog = new android.app.Dialog(context);
            dialog.setOnDismissListener(d -> {
                if (!closing && onDismiss != null) {
                    onDismiss.get();
                }
            });
        }

        public void show(android.view.View content) {
            if (content.getParent() == null) {
                dialog.setContentView(content);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        @Override
        public void onForgotten() {
            closing = true;
            dialog.dismiss();
        }
    }

    /** ProfileTranscoder MAGIC_PROF / MAGIC_PROFM. */
    public static final byte[] PROFILE_MAGIC = {'p', 'r', 'o', 0};
    public static final byte[] PROFILE_META_MAGIC = {'p', 'r', 'm', 0};

    /** Reads exactly n bytes. */
    public static byte[] readBytes(java.io.InputStream in, int n) throws java.io.IOException {
        byte[] out = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(out, off, n - off);
            if (r < 0) {
                throw new java.io.IOException("Not enough bytes to read: " + n);
            }
            off += r;
        }
        return out;
    }

    /** ProfileTranscoder.readProfile: the stand-in reads no baseline profiles. */
    public static ProfileEntry[] readProfiles(java.io.InputStream in, byte[] version, String apkName)
            throws java.io.IOException {
        return new ProfileEntry[0];
    }

    public static ProfileEntry[] readMetadata(java.io.InputStream in, byte[] version, byte[] desiredVersion,
            ProfileEntry[] profiles) throws java.io.IOException {
        // The profiles come back as given and the stream is not read, unlike ProfileTranscoder,
        // which merges the metadata it reads into them.
        return profiles;
    }

    /** ProfileTranscoder.transcodeAndWriteBody: nothing to write in the stand-in. */
    public static boolean writeProfile(java.io.OutputStream out, byte[] version, ProfileEntry[] profiles)
            throws java.io.IOException {
        return false;
    }
}
