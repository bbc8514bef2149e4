package com.mitarix.wukonggame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on its host, Robolectric: starts the config stand-in, launches the manifest's
 * launcher activity as Android would, runs the main looper as a device does and starts each screen
 * the app asks for, printing which screen shows at each step and saving a screenshot of it.
 * Run with the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Relative to the working directory. Files are named by step, e.g. 01-HomeActivity.png.
     */
    private static final File SCREENS = new File("target/screens");
    private int step;

    @Test
    public void start() throws Exception {
        // The config server runs for the whole session. The "config" system property can point it
        // at another file.
        HttpServer server = ConfigServer.start(ConfigServer.DEFAULT_PORT,
                Paths.get(System.getProperty("config", "stubs/config/config.json")));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Null when the manifest declares no launcher, and then the loop does not run at all.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (intent != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                show(activity);
                intent = null;
                // Up to 10 s of device time for the screen to move on by itself.
                for (int i = 0; i < 100 && intent == null; i++) {
                    // A short real pause lets background threads, such as the HTTP config fetch,
                    // make progress. The idle call then moves the looper clock by 100 ms. 100
                    // rounds give 10 s of device time.
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    intent = shadowOf(app).getNextStartedActivity();
                }
                // An intent without a component, such as a view intent for a link, cannot be built
                // as an activity here. It is printed, and the walk ends.
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("The app opens " + intent.getAction() + " " + intent.getData());
                    intent = null;
                }
                // Shown a second time so the screen after its own 10 s, or its finished state, is
                // recorded too.
                show(activity);
            }
        } finally {
            server.stop(0);
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        SCREENS.mkdirs();
        // The counter goes up before use, so numbering starts at 01.
        File file = new File(SCREENS, String.format("%02d-%s.png", ++step, activity.getClass().getSimpleName()));
        // createBitmap rejects a 0 width or height, which a view that was never laid out can have.
        // The size is kept at 1 or more.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Step " + step + ": " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : " is showing") + ", screenshot " + file);
    }
}
