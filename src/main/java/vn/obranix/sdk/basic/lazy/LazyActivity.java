/*
 * Base activity that inflates the subclass layout, runs the subclass create and destroy hooks, and
 * routes the back key through LazyTransit. It owns the static tag history that LazyTransit reads
 * and writes, resets it on each create and clears it on destroy. It reports its pause state to
 * LazyTransit, so fragment commits made while paused allow state loss. At the root of a
 * single-activity task, the back key asks for a second press within 3.5 seconds before the
 * activity finishes.
 */
package vn.obranix.sdk.basic.lazy;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

import vn.obranix.sdk.R;

public abstract class LazyActivity extends AppCompatActivity {

    /**
     * Tags of fragments committed without a back-stack entry, keyed 0..n-1 in commit order;
     * LazyTransit appends to it and pops the newest. Each onCreate replaces the map, so history
     * held for an earlier LazyActivity instance is dropped.
     */
    static SparseArray<String> tagsHistory;

    /**
     * True while the exit prompt window is open, from the first back press until the timer fires.
     */
    private boolean isShown;
    private Timer timer;

    /**
     * Caps the font scale at 1.0 by rewriting the configuration and recomputing scaledDensity from
     * the display density, so text ignores an enlarged system font size; scales of 1.0 or below
     * are left alone.
     */
    private void adjustFontScale() {

        Configuration configuration = getResources().getConfiguration();
        if (configuration != null && 1.0f < configuration.fontScale) {

            configuration.fontScale = (float) 1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getResources().updateConfiguration(configuration, metrics);
        }
    }

    private void onExitApp() {

        if (!isShown) {

            isShown = true;
            // First press shows the toast and opens a 3500 ms window, after which a TimerTask on
            // the timer's background thread clears the flag. A second press inside the window
            // calls finish(), and onDestroy then sees isShown still true and ends the process.
            Toast.makeText(baseContext(),
                    getString(R.string.press_again_to_exit),
                    Toast.LENGTH_LONG).show();
            timer = new Timer();
            timer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {

                            isShown = false;
                            stopTimer();
                        }
                    }, 3500
            );

        } else finish();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    public abstract void createView(Bundle savedInstanceState);

    public Context baseContext() {
        final Context context = getBaseContext();
        // Falls back to the application context when no base context is attached yet.
        return context == null ? getApplicationContext() : context;
    }

    public abstract void destroyView();

    @Override
    public void onBackPressed() {

        // backPressedAndExit may already have popped a child fragment's back stack itself; it then
        // returns CHILD_FRAGMENT and nothing more is done here.
        Enum actionType = LazyTransit.getInstance().backPressedAndExit(getSupportFragmentManager(), baseContext());
        if (actionType.equals(LazyTransit.BackStack.BACK_PRESSED)) {

            super.onBackPressed();

        } else if (actionType.equals(LazyTransit.BackStack.EXIT_APP)) {

            onExitApp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set and the tag history reset before createView, so the subclass can find
        // views and commit fragments inside it.
        setContentView(layoutResource());
        tagsHistory = new SparseArray<>();
        createView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (tagsHistory != null) tagsHistory.clear();
        stopTimer();
        destroyView();
        // Destroyed while the exit prompt was open, which is the path a second back press takes
        // through finish(), so the whole process is terminated with status 2.
        if (isShown) System.exit(2);
    }

    @Override
    public void onPause() {
        super.onPause();

        // While paused, LazyTransit commits with state loss allowed, because a plain commit after
        // the state is saved throws.
        LazyTransit.getInstance().setPaused(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        LazyTransit.getInstance().setPaused(false);
    }

    public abstract int layoutResource();
}
