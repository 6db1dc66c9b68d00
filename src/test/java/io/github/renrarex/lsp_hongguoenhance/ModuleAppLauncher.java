/*
 * Opens one module app screen under native graphics so it can be printed as text and also drawn to
 * an image. The screen system property picks the activity. Any unknown value falls back to
 * MainActivity, but the PNG is still named after the given value.
 */
package io.github.renrarex.lsp_hongguoenhance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start of the module app (not a test): launches MainActivity, or with -Dscreen=filter / -Dscreen=log
 * the filter-rule or log screen, prints what the screen shows and saves a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModuleAppLauncher {
    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "main");
        // For example, -Dscreen=log opens LogViewerActivity, and -Dscreen=xyz opens MainActivity.
        Class<? extends Activity> type = screen.equals("filter") ? FilterRulesActivity.class
                : screen.equals("log") ? LogViewerActivity.class : MainActivity.class;
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Idles after setup so posted work finishes before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName());
        for (String line : Screens.lines(activity.getWindow().getDecorView())) {
            System.out.println(line);
        }
        File png = Screens.png(activity, new File("target/screens/" + screen + ".png"));
        System.out.println("== saved " + png.getAbsolutePath());
    }
}
