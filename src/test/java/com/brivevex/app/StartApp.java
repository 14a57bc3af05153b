/*
 * Follows the app's own chain of screens: it builds the launcher activity from its intent, runs
 * the main looper until that activity starts another one or 15 seconds pass, then draws its window
 * to a PNG and prints its visible texts. A dialog still showing gets its own PNG and listing. The
 * intent the activity started becomes the next screen, so the test walks the chain until an
 * activity starts nothing or the screen cap is reached.
 */
package com.brivevex.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import standin.StandIn;

/**
 * The start command (README): launches the app as Android does, from the manifest's launcher
 * activity with its Application class, against the stand-in server; follows each screen that the
 * app opens by itself, writes a PNG of it to target/screens/ and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Caps how many screens are followed, so a chain of activities that keep starting each other
     * still ends.
     */
    private static final int MAX_SCREENS = 5;

    @BeforeClass
    public static void startServer() {
        // Runs once before the test, so the server is up before the first activity is built.
        StandIn.ensureStarted();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage gives null when the manifest has no MAIN/LAUNCHER activity.
        assertNotNull("the manifest names no launcher activity", intent);
        for (int screen = 1; screen <= MAX_SCREENS && intent != null; screen++) {
            // asSubclass throws ClassCastException if the named component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Settling before drawing means the PNG shows the screen after the server has
            // answered, not its empty first frame.
            Intent next = settle(activity);
            show(screen + "-" + type.getSimpleName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may belong to an earlier screen, so it is only drawn while it is
            // still showing.
            if (dialog != null && dialog.isShowing()) {
                show(screen + "-" + type.getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
            }
            intent = next;
        }
    }

    /** Runs the main looper while the app waits for the server; gives the next screen it opens. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // The deadline uses real time, while the looper is advanced in 200 ms steps of its own
        // clock; the 50 ms sleep lets server calls on other threads finish.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component names no class to build, so it is skipped and the wait
            // goes on.
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    private static void show(String name, View root) throws IOException {
        // Before layout the size is 0, and createBitmap rejects a zero size, so a 480x800 bitmap
        // is used.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen " + name);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not printed
        // either.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
