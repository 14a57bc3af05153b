package place.where.common.view.fragment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.maps.GoogleMapHost;

/**
 * The indoor map as a customer reaches it: signed in on the login screen, the mall picked, a
 * toolkit of the home tab tapped. Screens are driven as a user would and closed as Android would
 * (paused before the next one starts, the one below resumed when one closes). The map's own
 * singletons hold the Application and main looper of the test that made them, so each test
 * starts without them. The map tests extend it for that and the screens closed after each test.
 */
@RunWith(RobolectricTestRunner.class)
abstract class MapScreen {
    /** Places of the malls in the mall picker: Central Mall (id 1) and Long Bien Mall (id 20). */
    static final int CENTRAL = 0;
    static final int LONG_BIEN = 4;
    /** Where the stand-in puts the first place of each floor (G-05, 1F-101 ...). */
    static final LatLng FIRST_STORE = new LatLng(10.7998, 106.7002);

    private static final List<Activity> open = new ArrayList<>();
    private static final List<Activity> paused = new ArrayList<>();

    @Before
    public void freshMap() {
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

    /** Leaves the app: its screens close, the maps stop hearing the map's buses. */
    @After
    public void closeAll() throws Exception {
        HomeJobs.closeHome();
        open.clear();
        paused.clear();
        freshMap(); // the route would stay in the map's stores otherwise, and reach the next map shown
    }

    static void pause(Activity a) {
        HomeJobs.screen(a).pause();
    }

    static void resume(Activity a) {
        HomeJobs.screen(a).resume();
    }

    /** Signs the demo customer in on the login screen, picks the mall and opens its home screen. */
    static HomeActivity openHome(int mall) throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", mall);
        open.add(home);
        return home;
    }

    /** Taps the cell of the home tab's toolkit grid that offers the key. */
    static void tapToolkit(HomeActivity home, String key) throws Exception {
        HomeJobs.tapKey(HomeJobs.homeTab(home), key);
    }

    /** The Central Mall's map, opened from its home tab's map toolkit, once its first store shows. */
    static HomeActivity openMap() throws Exception {
        HomeActivity home = openHome(CENTRAL);
        tapToolkit(home, "map");
        waitFor(home, () -> poiAt(FIRST_STORE) != null);
        return home;
    }

    /** Starts the screen the given one asked for (the next of that type), after pausing the given one. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor(from, () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !type.getName().equals(i.getComponent().getClassName()))) {
                i = shadowOf(from).getNextStartedActivity();
            }
            next[0] = i;
            return i != null;
        });
        if (open.contains(from) && !paused.contains(from)) {
            pause(from);
            paused.add(from);
        }
        T shown = HomeJobs.keep(Robolectric.buildActivity(type, next[0])).setup().get();
        open.add(shown);
        return shown;
    }

    /** Leaves the screen as the back key does: it closes and the screen below it resumes. */
    static void back(Activity from) {
        from.finish();
        int i = open.indexOf(from);
        HomeJobs.screen(from).close();
        paused.remove(from);
        open.remove(i);
        if (i > 0 && paused.remove(open.get(i - 1))) {
            resume(open.get(i - 1));
        }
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

    /** The text of the view, "" while the screen has none. */
    static String textOf(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : String.valueOf(view.getText());
    }

    /** Taps the row of a list that shows the text. */
    static void tapRow(RecyclerView list, String text) {
        // the row as the list shows it a second after the last tap, when the tap comes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        VoucherJobs.click(row(list, text));
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        View view = text(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }
}
