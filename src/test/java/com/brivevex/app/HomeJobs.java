package com.brivevex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.fcm.MyFirebaseService;
import com.brivevex.app.ui.adapter.ToolkitAdapter;
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;
import com.brivevex.app.ui.feature.s0000_splash.SplashActivity;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;
import com.brivevex.app.ui.feature.tabhome.parking.ContainerSmartParkingFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.EditProfileFragment;
import com.google.android.material.tabs.TabLayout;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.fcm.FcmHost;

/**
 * Shared steps of the home shell and profile job tests: sign in through the login screen, choose
 * a mall in its picker, open the home screen that login starts, and go to its profile tab.
 */
public final class HomeJobs {
    /** The screens that the test opened (home among them), newest last, for closeHome to close. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    private HomeJobs() {
    }

    /** Keeps the screen for closeHome to close; gives it back. */
    public static <A extends android.app.Activity> ActivityController<A> keep(ActivityController<A> screen) {
        screens.add(screen);
        return screen;
    }

    /** The kept screen of the activity, for a test that pauses or resumes it as Android would. */
    @SuppressWarnings("unchecked")
    public static <A extends android.app.Activity> ActivityController<A> screen(A activity) {
        for (ActivityController<?> screen : screens) {
            if (screen.get() == activity) return (ActivityController<A>) screen;
        }
        throw new IllegalArgumentException("not kept: " + activity);
    }

    /**
     * Closes every screen that the test opened (home and those kept), newest first, so that nothing
     * they started (home's banner timer above all) runs on into another test, and ends their loads.
     */
    public static void closeHome() throws InterruptedException {
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).close();
        screens.clear();
        VoucherJobs.settle();
    }

    /** Starts the app with nothing stored, as a new user does: the splash opens login, returned once it takes taps. */
    public static LoginActivity openLogin() throws Exception {
        StandIn.ensureStarted();
        closeHome();
        SharedPreferencesUtil.getInstance().preferences.edit().clear().commit();
        SplashActivity splash = keep(Robolectric.buildActivity(SplashActivity.class)).setup().get();
        LoginActivity login = keep(Robolectric.buildActivity(LoginActivity.class,
                waitFor(() -> shadowOf(splash).getNextStartedActivity()))).setup().get();
        // The screen ignores taps within 500 ms of the last one, counted from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return login;
    }

    /**
     * Signs in on the login screen (a null email enters as a guest), picks the mall at position
     * mall of the picker, opens home.
     */
    public static HomeActivity openHome(String email, String password, int mall) throws Exception {
        StandIn.ensureStarted();
        closeHome();
        SharedPreferencesUtil.getInstance().preferences.edit().clear().commit();
        LoginActivity login = keep(Robolectric.buildActivity(LoginActivity.class)).setup().get();
        if (email == null) { // a guest: the screen's guest entry and its confirm
            VoucherJobs.click(login.findViewById(R.id.tvGuest));
            VoucherJobs.click(VoucherJobs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    ? ShadowDialog.getLatestDialog().findViewById(R.id.btnDeletaAll) : null));
        } else {
            ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
            ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
            VoucherJobs.click(login.findViewById(R.id.btnLogin));
        }
        pickMall(login.getSupportFragmentManager(), Select_Location_Fragment.class.getSimpleName(), mall);
        Intent next = VoucherJobs.await(() -> shadowOf(login).getNextStartedActivity());
        HomeActivity home = keep(Robolectric.buildActivity(HomeActivity.class, next)).setup().get();
        VoucherJobs.await(() -> ((TabLayout) home.findViewById(R.id.spaceTabLayout)).getTabCount() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** A link tapped outside the app, as the system hands it on: to the screen that the manifest's filters resolve it to. */
    public static Intent link(Context context, String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri));
        android.content.pm.ActivityInfo target = context.getPackageManager().resolveActivity(link, 0).activityInfo;
        return link.setClassName(target.packageName, target.name);
    }

    /** Taps the mall at the row of the mall picker that the screen shows under the tag, once it lists the malls. */
    public static void pickMall(androidx.fragment.app.FragmentManager screen, String tag, int row) throws InterruptedException {
        Select_Location_Fragment picker = VoucherJobs.await(() -> (Select_Location_Fragment) screen.findFragmentByTag(tag));
        RecyclerView malls = VoucherJobs.await(() -> {
            RecyclerView list = picker.getView() != null ? picker.getView().findViewById(R.id.recyclerView) : null;
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > row ? list : null;
        });
        VoucherJobs.click(VoucherJobs.row(malls, row).findViewById(R.id.relativeLayout));
    }

    /** Waits until home's customer and mall data have loaded: its tabs refuse a switch before. */
    public static void loaded(HomeActivity home) throws InterruptedException {
        VoucherJobs.await(new ViewModelProvider(home).get(HomeViewModel.class)::isDataLoaded);
    }

    /** Selects the profile tab and returns its page once it shows. */
    public static ProfileFragment openProfile(HomeActivity home) throws Exception {
        loaded(home);
        VoucherJobs.click(((ViewGroup) ((TabLayout) home.findViewById(R.id.spaceTabLayout)).getChildAt(0)).getChildAt(HomeActivity.POSITION_TAB_PROFILE));
        return VoucherJobs.await(() -> home.viewPager.getCurrentItem() == HomeActivity.POSITION_TAB_PROFILE
                ? (ProfileFragment) home.fragmentList.get(HomeActivity.POSITION_TAB_PROFILE) : null);
    }

    /** Opens the profile tab's edit form and returns it once it shows. */
    public static EditProfileFragment openEditProfile(ProfileFragment profile) throws InterruptedException {
        VoucherJobs.click(profile.getView().findViewById(R.id.tvEditProfile));
        return VoucherJobs.await(() -> {
            Fragment f = profile.getChildFragmentManager().findFragmentById(R.id.flContainerProfile);
            return f instanceof EditProfileFragment && f.getView() != null ? (EditProfileFragment) f : null;
        });
    }

    /**
     * Makes System.exit throw SecurityException("exit"), so an app restart that ends its process
     * leaves the test's JVM running (the process's static state is reset as a new process has it);
     * System.setSecurityManager(null) undoes it.
     */
    public static void trapExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                ProfileFragment.isFromChangeMall = false; // the process ends, and its static state with it
                throw new SecurityException("exit");
            }
        });
    }

    /** The home screen's home tab, once its page shows. */
    public static HomeFragment homeTab(HomeActivity home) throws InterruptedException {
        return VoucherJobs.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) return (HomeFragment) f;
            }
            return null;
        });
    }

    /** Taps the key on the home tab's toolkit grid, as a user does. */
    public static void tapKey(HomeFragment home, String key) throws InterruptedException {
        RecyclerView grid = VoucherJobs.await(() -> {
            RecyclerView g = home.requireView().findViewById(R.id.listToolIcon);
            return g != null && g.getAdapter() != null && g.getAdapter().getItemCount() > 0 ? g : null;
        });
        List<?> items = ((ToolkitAdapter) grid.getAdapter()).items;
        int position = 0;
        while (!key.equals(((ToolkitConfigObj) items.get(position)).getKey())) position++;
        VoucherJobs.click(VoucherJobs.row(grid, position));
    }

    /** Taps the key on the home tab's grid and starts the screen it opens, as Android would; gives that screen. */
    public static <A extends android.app.Activity> A openKey(HomeFragment home, String key, Class<A> screen) throws Exception {
        tapKey(home, key);
        return keep(Robolectric.buildActivity(screen, started(home.requireActivity(), screen.getName()))).setup().get();
    }

    /** Taps the bell on the home tab's toolbar and starts the notification centre it opens. */
    public static NotificationActivity openNotifications(HomeActivity app) throws Exception {
        VoucherJobs.click(homeTab(app).requireView().findViewById(R.id.imbNotification));
        return keep(Robolectric.buildActivity(NotificationActivity.class, started(app, NotificationActivity.class.getName()))).setup().get();
    }

    /** The page the home tab shows in its content area, once it is of the type. */
    public static <F extends Fragment> F page(HomeFragment home, Class<F> type) throws InterruptedException {
        return VoucherJobs.await(() -> {
            Fragment f = home.getChildFragmentManager().findFragmentById(R.id.flContent);
            return type.isInstance(f) && f.getView() != null ? type.cast(f) : null;
        });
    }

    /**
     * Signs in, picks Long Bien (the picker's row 4, whose smart-parking key opens the parking
     * screen on its smart-parking tab), taps that key and gives the smart-parking page.
     */
    public static ContainerSmartParkingFragment openSmartParking(String email, String password) throws Exception {
        HomeFragment home = homeTab(openHome(email, password, 4));
        tapKey(home, "smart_parking");
        ParkingHomeFragment parking = page(home, ParkingHomeFragment.class);
        return VoucherJobs.await(() -> {
            for (Fragment f : parking.getChildFragmentManager().getFragments()) {
                if (f instanceof ContainerSmartParkingFragment && f.getView() != null) return (ContainerSmartParkingFragment) f;
            }
            return null;
        });
    }

    /** Waits for the next screen the activity starts whose class or action is the given name. */
    public static Intent started(android.app.Activity activity, String name) throws Exception {
        return VoucherJobs.await(() -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            while (i != null && !name.equals(i.getAction()) && (i.getComponent() == null || !name.equals(i.getComponent().getClassName()))) {
                i = shadowOf(activity).getNextStartedActivity();
            }
            return i;
        });
    }

    /** Hands the app's MyFirebaseService a push with these data (key, value, ...), as FCM does. */
    public static void deliverPush(String... data) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < data.length; i += 2) map.put(data[i], data[i + 1]);
        FcmHost.deliver(Robolectric.setupService(MyFirebaseService.class), map);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a tap on the shown notification with this title starts, or null. */
    public static Intent tapOf(String title) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)))) {
                return shadowOf(n.contentIntent).getSavedIntent();
            }
        }
        return null;
    }

    /** Runs the main looper, its clock 100 ms a turn, until check gives an answer (at most 15 s, else fails). */
    public static <T> T waitFor(Supplier<T> check) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            T value = check.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps with the servers out of reach, as when the device loses its network: the
     * connections open to the stand-in close, and the app's proxy port refuses new ones.
     */
    public static void unreachable(Steps steps) throws Exception {
        String port = System.getProperty("https.proxyPort");
        VoucherJobs.call("POST", "__standin/connections/close", "", null);
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            steps.run();
        } finally {
            System.setProperty("https.proxyPort", port);
        }
    }

    /** The texts the view and its children show, one a line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
