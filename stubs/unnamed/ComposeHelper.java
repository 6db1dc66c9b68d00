// Stand-in for androidx.activity.compose.ComponentActivityKt.setContent (only the members this project calls).
// setContent makes a root view, sets it as the activity's content and composes; every state change
// schedules one recomposition of every live composition on the main looper.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;

public class ComposeHelper {
    /** One composition: a root node, its composer and its content. */
    public static final class Composition {
        public final Activity activity;
        public final UiNode root;
        public final ComposerRuntime composer;
        public Object content;

        public Composition(Activity activity, UiNode root, Object content) {
            this.activity = activity;
            this.root = root;
            this.composer = new ComposerRuntime(activity, root);
            this.content = content;
        }

        public void compose() {
            composer.compose(content);
        }
    }

    public static final ArrayList<Composition> LIVE = new ArrayList<>();
    private static boolean scheduled;
    private static Handler handler;

    public static Composition setContent(Activity activity, Object content) {
        // Found by activity in LIVE here; Compose instead reuses a ComposeView only if it is still
        // the first child of the content frame.
        for (Composition c : LIVE) {
            if (c.activity == activity) {
                c.content = content;
                c.compose();
                return c;
            }
        }
        UiNode root = new UiNode();
        root.context = activity;
        // A plain FrameLayout is the root here, where Compose sets a ComposeView.
        FrameLayout rootView = new FrameLayout(activity);
        root.setView(rootView);
        root.setModifier(Sizes.FILL_SIZE);
        activity.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Composition composition = new Composition(activity, root, content);
        LIVE.add(composition);
        composition.compose();
        return composition;
    }

    /** Drops the activity's composition (its remembered values are forgotten). */
    public static void dispose(Activity activity) {
        for (int i = LIVE.size() - 1; i >= 0; i--) {
            if (LIVE.get(i).activity == activity) {
                LIVE.remove(i).composer.dispose();
            }
        }
    }

    /** Posts one recomposition of every live composition to the main looper (once until it runs). */
    public static synchronized void scheduleRecomposition() {
        // A post the looper dropped unrun (a test's reset) must not block every later one.
        if (scheduled && handler.getLooper() == Looper.getMainLooper() && handler.hasCallbacks(RECOMPOSE)) {
            return;
        }
        scheduled = true;
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(RECOMPOSE);
    }

    private static final Runnable RECOMPOSE = ComposeHelper::recomposeNow;

    /** Recomposes every live composition now (on the main thread). */
    public static void recomposeNow() {
        synchronized (ComposeHelper.class) {
            scheduled = false;
        }
        for (Composition c : new ArrayList<>(LIVE)) {
            if (c.activity.isDestroyed()) {
                LIVE.remove(c);
                c.composer.dispose();
                continue;
            }
            c.compose();
        }
    }
}
