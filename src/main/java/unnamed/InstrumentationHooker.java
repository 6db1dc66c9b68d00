/*
 * Hook callbacks that run the host code first and then add module work, returning the host's
 * result unchanged. Kind 0 hands the Application argument to the worker thread after
 * callApplicationOnCreate. Any other kind passes the hooked object and the first two string
 * arguments to HookEntry.attachSeriesPage. Failures in the added work are logged and swallowed, so
 * the hooked call still returns normally.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import io.github.libxposed.api.XposedInterface;
import io.github.renrarex.lsp_hongguoenhance.HookEntry;

/**
 * Hookers of the hook side, by kind. Kind 0 wraps Instrumentation.callApplicationOnCreate: after
 * the host's Application.onCreate has run, the log database and the log server start on the worker
 * thread (TaskRunnable(application), case 9). Kind 1 wraps the host series page's
 * bindSeries(seriesId, title): after it, the page gets the tag-dialog trigger.
 */
public final class InstrumentationHooker implements XposedInterface.Hooker {
    public final byte kind;

    public InstrumentationHooker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object intercept(XposedInterface.Chain chain) throws Throwable {
        // proceed runs first and outside the try, so exceptions thrown by the host's own code
        // propagate unchanged.
        Object result = chain.proceed();
        try {
            if (kind == 0) {
                Object app = chain.getArg(0);
                if (app instanceof Application) {
                    CommentSummarizer.worker.execute(new TaskRunnable((Application) app));
                }
            } else {
                HookEntry.attachSeriesPage(chain.getThisObject(), (String) chain.getArg(0), (String) chain.getArg(1));
            }
        } catch (Throwable t) {
            String msg = "hook kind " + kind + " failed";
            Log.e("HongGuoEnhance", msg, t);
            HookEntry entry = HookHolder.xposed;
            if (entry != null) {
                entry.log(Log.ERROR, "HongGuoEnhance", msg + "\n" + Log.getStackTraceString(t));
            }
        }
        return result;
    }
}
