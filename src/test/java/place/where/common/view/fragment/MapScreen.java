package place.where.common.view.fragment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIn;
import standin.maps.GoogleMapHost;

/**
 * The indoor map page as the app's map entry (ui/feature/map/IndoorMapFragment.showMapFragment)
 * opens it: a TorreviaFragment made with the host's context loads the mall's venue, goes into the
 * page and gets the route ends. Screens are driven as a user would and closed as Android would
 * (paused before the next one starts). The map's own singletons hold the Application and main
 * looper of the test that made them, so each test starts without them. The map tests extend it
 * for that, the stand-in server and the screens closed after each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
abstract class MapScreen {
    /** Central Mall of the stand-in's seed: one floor per store prefix (B2, B1, G, 1F, 2F). */
    static final long MALL = 1;
    /** Where the stand-in puts the first store of each floor (G-05, 1F-101 ...). */
    static final LatLng FIRST_STORE = new LatLng(10.7998, 106.7002);

    private static final List<ActivityController<?>> open = new ArrayList<>();
    private static final List<ActivityController<?>> paused = new ArrayList<>();

    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Before
    public void freshMap() {
        reset();
    }

    @After
    public void close() {
        closeAll();
    }

    static void reset() {
        String[][] statics = {{"place.where.common.app.ApplicationLoader", "applicationLoader"},
                {"place.where.common.databasemanager.DatabaseManager", "instance"},
                {"place.where.common.actions.VenueActionsCreator", "instance"},
                {"place.where.common.view.threadpool.POIRendererManager", "instance"},
                {"place.where.common.view.threadpool.POIRendererTask", "poiRendererManager"},
                {"place.where.common.view.threadpool.IndoorRouteRendererManager", "instance"},
                {"place.where.common.view.threadpool.VenueRendererManager", "instance"},
                {"place.where.common.view.threadpool.VenueRendererTask", "venueRendererManager"},
                {"place.where.common.view.OutdoorPathRenderer", "instance"},
                {"place.where.common.utils.RouteHelper", "mInstance"}};
        for (String[] field : statics) {
            try {
                ReflectionHelpers.setStaticField(Class.forName(field[0]), field[1], null);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static AppCompatActivity openMap(String start, String end) {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        open.add(host);
        AppCompatActivity activity = host.get();
        TorreviaFragment map = new TorreviaFragment(activity);
        map.loadMapView(MALL, activity);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, map).commitNow();
        map.isFragmentShown(true);
        map.setDirection(start, end);
        map.setTransparentMap(0.0F, activity);
        map.setFilterParking(false);
        return activity;
    }

    /** Starts the screen the given one asked for, after pausing the given one. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + next);
        }
        for (ActivityController<?> c : open) {
            if (c.get() == from && !paused.contains(c)) {
                c.pause();
                paused.add(c);
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        open.add(controller);
        return controller.get();
    }

    /** Leaves the screen as the back key does: it closes and the screen below it resumes. */
    static void back(Activity from) {
        from.finish();
        for (int i = open.size() - 1; i >= 0; i--) {
            ActivityController<?> c = open.get(i);
            if (c.get() == from) {
                if (!paused.contains(c)) {
                    c.pause();
                }
                paused.remove(c);
                c.stop().destroy();
                open.remove(i);
                if (i > 0 && paused.remove(open.get(i - 1))) {
                    open.get(i - 1).resume();
                }
                return;
            }
        }
    }

    static void closeAll() {
        for (int i = open.size() - 1; i >= 0; i--) {
            ActivityController<?> c = open.get(i);
            if (!paused.contains(c)) {
                c.pause();
            }
            c.stop().destroy();
        }
        open.clear();
        paused.clear();
    }

    /** The map the screen was handed. */
    static GoogleMapHost map() {
        return GoogleMapHost.last();
    }

    /** The clickable overlay (a point of interest) the map shows at the point, or null. */
    static GroundOverlay poiAt(LatLng point) {
        if (map() == null) {
            return null;
        }
        for (GroundOverlay overlay : map().groundOverlays) {
            if (overlay.isClickable() && overlay.getBounds().contains(point)) {
                return overlay;
            }
        }
        return null;
    }

    /** Runs the main looper (its clock 20 ms a turn) and lays the screen out until the condition holds (20 s at most). */
    static void waitFor(Activity activity, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting on " + activity.getClass().getSimpleName());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The shown text view under root that reads text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String textOf(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Taps the row of a list that shows the text. */
    static void tapRow(RecyclerView list, String text) {
        View view = text(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
