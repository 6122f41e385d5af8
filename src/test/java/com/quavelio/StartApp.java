package com.quavelio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The start command (start.sh): one activity inside Robolectric, settled, then a PNG of its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // A name without "com." is relative to com.quavelio: "home.ExperienceSelectionActivity"
        // becomes "com.quavelio.home.ExperienceSelectionActivity".
        String name = System.getProperty("start.activity", "home.ExperienceSelectionActivity");
        String className = name.startsWith("com.") ? name : "com.quavelio." + name;
        Class<? extends Activity> type;
        try {
            type = Class.forName(className).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // An unknown class prints this line and returns, so the test passes without a screen.
            System.out.println(className + " is not an activity of this app.");
            return;
        }
        backend.StandInBackend server = backend.StandInBackend.start(0);
        com.quavelio.core.ServiceSettings.INSTANCE.pointAt(server.baseUrl());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are "key=value" entries separated by ";". A ":int" or ":bool" suffix types the
        // value, so "movie_key=abc;count:int=3" gives a string and an int 3. The empty default
        // gives one empty entry, which is skipped.
        for (String extra : System.getProperty("start.extras", "").split(";")) {
            if (extra.isEmpty()) {
                continue;
            }
            String key = extra.substring(0, extra.indexOf('='));
            String value = extra.substring(extra.indexOf('=') + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        // Frames come only as the clock moves, so endless animations (spinners, the live badge) let
        // the looper go idle.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start, resume and making it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        // An activity that hands over and finishes (SyncActivity) is followed to the one it started.
        Intent next = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        // The loop continues only while the current activity is finishing and has started another.
        while (next != null && controller.get().isFinishing()) {
            type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(type, next).setup();
            settle();
            next = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        }
        View root = controller.get().getWindow().getDecorView();
        // The bitmap takes the laid-out decor size, set by the 400dp by 700dp qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + type.getSimpleName() + " saved as " + png.getAbsolutePath());
        server.stop();
    }

    private static void settle() throws InterruptedException {
        // Forty rounds of 100 ms looper time and 50 ms real sleep give about 4 s of simulated time
        // and 2 s of wall time for other threads to post results.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
