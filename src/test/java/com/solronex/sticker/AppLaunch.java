/*
 * Finds the launcher activity through the package manager's launch intent rather than naming a
 * class, so the run follows whatever the manifest declares. It starts that activity and lets half
 * a second of main-looper time pass. Native graphics mode lets the decor view really paint into a
 * bitmap, and the fixed qualifiers keep the screen size the same from run to run.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would (the manifest's MAIN/LAUNCHER activity) under Robolectric and
 * saves a screenshot of its screen to target/start-screen.png. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class AppLaunch {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Signs the app as StartScreenTest does, before any activity starts.
        StartScreenTest.signApp();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent must name a component: with no launcher activity
        // getLaunchIntentForPackage returns null and this line throws.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // idleFor moves the looper clock on by 500 ms, so tasks posted with a delay inside that
        // window also run, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. The qualifier sets 400x800 dp at xhdpi
        // (2x).
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target", "start-screen.png");
        out.getParentFile().mkdirs();
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + type.getName() + "; screenshot: " + out.getAbsolutePath());
        // An empty file means compress wrote nothing, so the run fails.
        assertTrue(out.length() > 0);
    }
}
