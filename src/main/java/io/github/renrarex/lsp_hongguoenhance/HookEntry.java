/*
 * Xposed entry point that only acts inside the host package. When the host's classes load, it
 * stores itself in HookHolder, binds the comment-filter preferences and the host class loader, and
 * installs CommentSummarizer's instrumentation hook. Once the package is ready, it intercepts the
 * series page's bindSeries(String, String) with an InstrumentationHooker. attachSeriesPage is the
 * per-bind step: it reports the series to CommentSummarizer and reuses or adds a trigger button on
 * the page root whose Trigger carries the current series id. hostClassLoader is shared volatile
 * state that CollectPage reads to reach host classes.
 */
package io.github.renrarex.lsp_hongguoenhance;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Method;

import unnamed.CommentFilterRules;
import unnamed.CommentSummarizer;
import unnamed.DispatchRunnable;
import unnamed.HookHolder;
import unnamed.InstrumentationHooker;
import unnamed.TaskRunnable;

/**
 * The module entry, loaded by the framework (META-INF/xposed/java_init.list). Keeps itself in
 * HookHolder.xposed; in the host app it hooks the application start (log database and log server)
 * and the series page (its title and the button that opens the comment-tag dialog).
 */
public class HookEntry extends XposedModule {
    public static final String HOST_PACKAGE = "com.phoenix.read";
    public static final String SERIES_PAGE_CLASS = "com.phoenix.read.SeriesActivity";
    public static final String COMMENT_SOURCE_CLASS = "com.phoenix.read.CommentSource";

    /** The host's class loader, for the host's comment API. */
    public static volatile ClassLoader hostClassLoader;

    public HookEntry() {
    }

    @Override
    public void onModuleLoaded(ModuleLoadedParam param) {
        // Recorded in every process the module loads into, so CommentFilterRules.getPrefs can
        // fetch remote preferences through it.
        HookHolder.xposed = this;
    }

    @Override
    public void onPackageLoaded(PackageLoadedParam param) {
        if (!HOST_PACKAGE.equals(param.getPackageName())) {
            return;
        }
        HookHolder.xposed = this;
        // Set before any hook runs, so CommentFilterRules reads this remote group directly instead
        // of resolving it lazily.
        CommentFilterRules.prefs = getRemotePreferences(CommentFilterRules.PREFS_GROUP);
        // Kept for CollectPage, which loads the host's comment source class through it.
        hostClassLoader = param.getDefaultClassLoader();
        CommentSummarizer.hookInstrumentation(this, param.getDefaultClassLoader());
    }

    @Override
    public void onPackageReady(PackageReadyParam param) {
        if (!HOST_PACKAGE.equals(param.getPackageName())) {
            return;
        }
        ClassLoader classLoader = param.getClassLoader();
        // Replaces the loader stored at package load with the one given at the ready stage.
        hostClassLoader = classLoader;
        try {
            // The signature (two Strings) must match the host method exactly; a mismatch throws
            // NoSuchMethodException, which is logged and leaves the page unhooked without crashing
            // the host.
            Method bindSeries = classLoader.loadClass(SERIES_PAGE_CLASS).getDeclaredMethod("bindSeries", String.class, String.class);
            hook(bindSeries).intercept(new InstrumentationHooker((byte) 1));
            Log.i("HongGuoEnhance", "hook series page ok");
            // Logged both to logcat and to the framework's log, so the result shows in either.
            log(Log.INFO, "HongGuoEnhance", "hook series page ok");
        } catch (Throwable t) {
            Log.e("HongGuoEnhance", "hook series page failed", t);
            log(Log.ERROR, "HongGuoEnhance", "hook series page failed\n" + Log.getStackTraceString(t));
        }
    }

    /**
     * After the host page shows a series: reports its title, and adds (once per page) the button
     * that opens the tag dialog for the series shown at click time, or a toast without one.
     */
    public static void attachSeriesPage(Object page, String seriesId, String title) throws Throwable {
        CommentSummarizer.postComment(seriesId, title);
        Activity activity = (Activity) page;
        // getPageRoot is looked up by reflection on the page's runtime class, so it must be
        // public; its result is cast to ViewGroup.
        ViewGroup root = (ViewGroup) page.getClass().getMethod("getPageRoot").invoke(page);
        Trigger trigger = null;
        // Only direct children of the root are checked. A child whose tag is a Trigger marks the
        // button added on an earlier bind, so repeated binds on the same page reuse it instead of
        // stacking buttons.
        for (int i = 0; i < root.getChildCount() && trigger == null; i++) {
            Object tag = root.getChildAt(i).getTag();
            if (tag instanceof Trigger) {
                trigger = (Trigger) tag;
            }
        }
        if (trigger == null) {
            trigger = new Trigger(activity);
            TextView button = new TextView(activity);
            button.setTag(trigger);
            button.setText("AI 评论词条");
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(Color.parseColor("#FF5252"));
            // 10 dp converted to pixels: at density 3.0 the padding is 30 px on each side and 15
            // px at top and bottom.
            int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
            button.setPadding(pad, pad / 2, pad, pad / 2);
            button.setOnClickListener(trigger);
            root.addView(button, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Updated on every bind, including when the button is reused, so a click acts on the most
        // recently bound series.
        trigger.seriesId = seriesId;
    }

    /** The series page's trigger: the tag dialog inside a series, the hint toast outside one. */
    public static final class Trigger implements View.OnClickListener {
        public final Activity activity;
        /**
         * Volatile because it is written on each bind and read on click.
         */
        public volatile String seriesId;

        public Trigger(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Read once into a local so the check and the use below see the same value.
            String id = seriesId;
            // Both runnables are run directly on the click's thread rather than posted elsewhere.
            if (id == null || id.isEmpty()) {
                new TaskRunnable(activity, (byte) 13).run();
            } else {
                new DispatchRunnable(activity, id, (byte) 7).run();
            }
        }
    }
}
