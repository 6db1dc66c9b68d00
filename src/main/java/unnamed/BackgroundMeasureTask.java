/*
 * Runs one of two jobs chosen by the kind byte, reading its arguments from five untyped fields
 * that each branch casts to its own types. Kind 0 measures text inside a trace section, working in
 * a nested mutable snapshot that is made current, then restored, applied and disposed. Any other
 * kind styles an activity window's status and navigation bars.
 */
package unnamed;

import android.os.Trace;
import android.view.View;
import android.view.Window;

public final class BackgroundMeasureTask implements Runnable {

    /**
     * Only 0 is tested, so every other value takes the bar-styling branch, and the constructor
     * arguments must be ordered for the branch that will run.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public BackgroundMeasureTask(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ModifierState style = (ModifierState) this.first;
                LayoutDirection layoutDirection = (LayoutDirection) this.second;
                String text = (String) this.third;
                DensityScale density = (DensityScale) this.fourth;
                LocalContext fontFamilyResolver = (LocalContext) this.fifth;
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    SnapshotFrame current = SnapshotRegistry.current();
                    WritableSnapshot parent = current instanceof WritableSnapshot ? (WritableSnapshot) current : null;
                    WritableSnapshot mutableSnapshot;
                    // A nested snapshot can only be forked from a writable current snapshot; a
                    // read-only one, or a null fork, ends in the exception, and the outer finally
                    // still closes the trace section.
                    if (parent == null || (mutableSnapshot = parent.takeNestedMutableSnapshot(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    try {
                        // makeCurrent returns the frame it replaced, and the finally puts it back
                        // even if measurement throws.
                        SnapshotFrame previous = mutableSnapshot.makeCurrent();
                        try {
                            ModifierState resolvedStyle = HookHolder.resolveDefaults(style, layoutDirection);
                            ScopeFactory empty = ScopeFactory.EMPTY;
                            new TextIntrinsics(text, resolvedStyle, empty, empty, fontFamilyResolver, density).compute();
                        } finally {
                            SnapshotFrame.restoreCurrent(previous);
                        }
                    } catch (Throwable t) {
                        // On failure the nested snapshot is disposed without being applied, so
                        // none of its writes reach the parent.
                        mutableSnapshot.dispose();
                        throw t;
                    }
                    try {
                        // Apply runs only after measurement finished normally, and the snapshot is
                        // disposed whether or not applying and its check succeed.
                        mutableSnapshot.apply().check();
                    } finally {
                        mutableSnapshot.dispose();
                    }
                } finally {
                    Trace.endSection();
                }
                break;
            default:
                SystemBarStyler styler = (SystemBarStyler) this.first;
                BarStyle statusBarStyle = (BarStyle) this.second;
                BarStyle navigationBarStyle = (BarStyle) this.third;
                DataHolder activity = (DataHolder) this.fourth;
                View decorView = (View) this.fifth;
                Window window = activity.getWindow();
                // Each bar's dark flag comes from calling its own darkDetector on the decor view's
                // resources.
                styler.apply(statusBarStyle, navigationBarStyle, window, decorView,
                        ((Boolean) statusBarStyle.darkDetector.invoke(decorView.getResources())).booleanValue(),
                        ((Boolean) navigationBarStyle.darkDetector.invoke(decorView.getResources())).booleanValue());
                break;
        }
    }
}
