package vn.obranix.sdk.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.VoucherJobs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowActivity;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.ui.base.ILogicActivityV2;

import standin.StandIn;
import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.dialog.LazyCustomDialog;
import vn.obranix.sdk.basic.other.BasicConst;
import vn.obranix.sdk.basic.receiver.NetworkView;
import vn.obranix.sdk.basic.recyclerview.LazyRecyclerView;
import vn.obranix.sdk.booking.module.dashboard.DashBoardFragment;
import vn.obranix.sdk.booking.module.detail.DetailFragment;
import vn.obranix.sdk.booking.module.history.HistoryFragment;
import vn.obranix.sdk.booking.module.home.HomeFragment;
import vn.obranix.sdk.booking.module.promotion.PromotionFragment;
import vn.obranix.sdk.booking.module.search.SearchFragment;

/**
 * Locker booking through the SDK's screen that mall 9's locker key on the home screen opens
 * (ILogicActivityV2), against the stand-in booking server: the dashboard opens, "Book a locker"
 * finds an open hub and the booking form shows it with its free boxes and the offers still valid;
 * a box, an offer and VNPay (its page) or MoMo (its wallet) make a payment whose paid transaction
 * submits the booking and opens its detail; a hub found by name replaces the form's hub; drop-off
 * lists the customer's submitted bookings; when the network comes back after the SDK's prompt sent
 * the user to the settings, the system's broadcast reaches the manifest's receiver and the screen
 * loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class LockerBookingTest {

    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    /** The locker key the main server gives a signed-in customer, as ILogicHelper fetches it. */
    public static String lockerKey() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("email", "demo@shop.example");
        login.addProperty("password", "Demo@1234");
        String token = call("POST", "https://api.shop.example/api/login", login.toString(), null)
                .getAsJsonObject("data").get("access_token").getAsString();
        return call("POST", "https://api.shop.example/api/customers/ilogic-key", "type=review", token)
                .getAsJsonObject("data").get("accessToken").getAsString();
    }

    /** The token the customer's MoMo wallet (0901234567) hands the app. */
    public static String momoToken() throws Exception {
        return call("POST", "https://booking.example:8080/__standin/locker/momo-token", "phone=0901234567", null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    private static JsonObject call(String method, String url, String body, String bearer) throws Exception {
        return call(method, url, body, bearer, null);
    }

    private static JsonObject call(String method, String url, String body, String bearer, String lockerKey) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (bearer != null) c.setRequestProperty("Authorization", "Bearer " + bearer);
        if (lockerKey != null) c.setRequestProperty("ilogic-api-key", lockerKey);
        c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        if (!"GET".equals(method)) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        }
    }

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** Signs in at mall 9 (the picker's row 6), taps its locker key and gives the booking SDK's screen that home starts. */
    static ILogicActivity launch() throws Exception {
        // Android creates the manifest's content providers as the app's process starts (the
        // SDK's BookingProvider holds its server); Robolectric leaves that to the test.
        Robolectric.setupContentProvider(BookingProvider.class);
        return HomeJobs.openKey(HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 6)), "locker", ILogicActivityV2.class);
    }

    /** Runs the main looper until the condition holds; the SDK's requests answer on other threads. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        return await(value, () -> "");
    }

    static <T> T await(Supplier<T> value, Supplier<String> state) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out " + state.get());
    }

    public static Fragment current(ILogicActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.wrap_content);
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The seeded hub ("Name (CODE)") that the booking form shows. */
    public static String formHub(View form) throws InterruptedException {
        return await(() -> texts(form).stream().filter(t -> t.matches(".+ \\(HP0[12]\\)")).findFirst().orElse(null), () -> texts(form).toString());
    }

    @Test
    public void bookingOpensAnOpenHubWithItsFreeBoxesAndBackLeavesTheLocker() throws Exception {
        ILogicActivity activity = launch();
        DashBoardFragment dashboard = (DashBoardFragment) await(() -> current(activity) instanceof DashBoardFragment ? current(activity) : null);

        VoucherJobs.click(dashboard.requireView().findViewById(R.id.btn_booking));
        HomeFragment home = (HomeFragment) await(() -> current(activity) instanceof HomeFragment ? current(activity) : null);

        View form = home.requireView();
        String hub = formHub(form);
        assertTrue(texts(form).toString(), texts(form).contains(hub.endsWith("(HP01)") ? "Ground floor, main entrance" : "Basement B1, lift lobby"));
        // Box counts come from the server: both hubs hold small boxes.
        await(() -> texts(form).stream().anyMatch(t -> t.equals("Small")), () -> texts(form).toString());
        assertNotNull(form.findViewById(R.id.box_small));
        assertEquals(View.VISIBLE, form.findViewById(R.id.box_small).getVisibility());

        // Back leaves the form for the dashboard, and the dashboard for the screen that opened the locker.
        VoucherJobs.click(activity.findViewById(R.id.bt_back));
        await(() -> current(activity) instanceof DashBoardFragment);
        VoucherJobs.click(activity.findViewById(R.id.bt_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dropOffListsTheCustomersSubmittedBookings() throws Exception {
        String key = lockerKey();
        // Two one-hour bookings paid and made earlier for this customer, waiting to be dropped off.
        List<String> waybills = new ArrayList<>();
        for (String size : new String[] {"B_SMALL", "B_LARGE"}) {
            String server = "https://booking.example:8080/";
            long price = call("GET", server + "auth/api/v1/pricing?hubCode=HP01&boxSize=" + size, "", null, key)
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("totalFee").getAsLong();
            long trans = call("POST", server + "payment/vnpay/request-payment?amount=" + price + "&orderInfo=locker", "", null, key)
                    .getAsJsonObject("data").get("transId").getAsLong();
            call("POST", server + "__standin/locker/pay/" + trans, "", null, key);
            waybills.add(call("POST", server + "auth/api/v1/box-booking/submit?hubCode=HP01&parcelSize=" + size
                    + "&hours=1&transactionId=" + trans + "&consigneePhone=0901234567", "", null, key)
                    .getAsJsonObject("data").getAsJsonObject("orderBooking").get("waybillNo").getAsString());
        }
        ILogicActivity activity = launch();
        DashBoardFragment dashboard = (DashBoardFragment) await(() -> current(activity) instanceof DashBoardFragment ? current(activity) : null);

        VoucherJobs.click(dashboard.requireView().findViewById(R.id.btn_dropoff));
        HistoryFragment list = (HistoryFragment) await(() -> current(activity) instanceof HistoryFragment ? current(activity) : null);
        await(() -> texts(list.requireView()).containsAll(waybills), () -> waybills + " " + texts(list.requireView()));
        assertTrue(texts(list.requireView()).contains("Booked, waiting for drop-off"));
    }

    @Test
    public void networkBackAfterTheSettingsReloadsTheScreen() throws Exception {
        ILogicActivity activity = launch();
        Fragment first = await(() -> current(activity) instanceof DashBoardFragment ? current(activity) : null);

        // The network drops: the device has no connection, its open connections close and the
        // booking server can't be reached (the proxy port refuses connections). Drop-off's request
        // fails, the SDK's HTTP layer announces the lost network and the prompt offers the settings.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        HomeJobs.unreachable(() -> {
            VoucherJobs.click(first.requireView().findViewById(R.id.btn_dropoff));
            NetworkView prompt = await(() -> {
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (f instanceof LazyCustomDialog) {
                        for (Fragment c : f.getChildFragmentManager().getFragments()) {
                            if (c instanceof NetworkView && c.getView() != null) return (NetworkView) c;
                        }
                    }
                }
                return null;
            });
            VoucherJobs.click(prompt.requireView().findViewById(R.id.bt_open));
        });
        ShadowActivity shadow = shadowOf(activity);
        Intent settings = await(shadow::getNextStartedActivityForResult).intent;
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());

        // Connectivity returns while the user is in the settings: the system's broadcast reaches
        // the manifest's NetworkReceiver, which tells the screen; when the user comes back the
        // screen reloads at once (without the broadcast it would wait for its one-second check).
        shadowOf(network).setActiveNetworkInfo(wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> BasicConst.BroadcastNetwork.equals(i.getAction()) && i.getBooleanExtra("network_connected", false)));
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof DashBoardFragment && current(activity) != first);
    }

    /**
     * On the booking form: a small box, its first rental offer and the payment method, then submit
     * and confirm; returns the payment screen's intent that the form starts.
     */
    private static Intent submitForm(ILogicActivity activity, int method) throws Exception {
        DashBoardFragment dashboard = (DashBoardFragment) await(() -> current(activity) instanceof DashBoardFragment ? current(activity) : null);
        VoucherJobs.click(dashboard.requireView().findViewById(R.id.btn_booking));
        HomeFragment home = (HomeFragment) await(() -> current(activity) instanceof HomeFragment ? current(activity) : null);
        View form = home.requireView();
        await(() -> form.findViewById(R.id.box_small) != null && form.findViewById(R.id.box_small).isShown());
        VoucherJobs.click(form.findViewById(R.id.box_small));
        VoucherJobs.click(row(lasting(form, R.id.tv_hour))); // the hour's wrap_main, a row of the pricing row's list
        // The payment methods fold out of their row when the user taps it.
        VoucherJobs.click(row(scrolledTo(form, R.id.expand_item, false)));
        VoucherJobs.click(scrolledTo(form, method));
        VoucherJobs.click(form.findViewById(R.id.wrap_submit));
        VoucherJobs.click(LockerBookingTest.<View>await(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c.getView() != null && c.getView().findViewById(R.id.bt_accept) != null) return (View) c.getView().findViewById(R.id.bt_accept);
                }
            }
            return null;
        }));
        Intent pay = await(shadowOf(activity)::getNextStartedActivityForResult).intent;
        assertTrue(pay.getLongExtra("amount", 0) > 0);
        return pay;
    }

    /**
     * Hands the payment screen's result to the form, waits for the booking's detail and returns the
     * booking server's record of it.
     */
    private static JsonObject submitted(ILogicActivity activity, String key, Intent pay,
            vn.obranix.sdk.payment.ui.paymentMain.PaymentActivity payment) throws Exception {
        await(payment::isFinishing);
        shadowOf(activity).receiveResult(pay, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // The booking server takes the booking only with a paid transaction; its detail opens.
        Fragment detail = await(() -> current(activity) instanceof DetailFragment ? current(activity) : null);
        String waybill = await(() -> texts(detail.requireView()).stream().filter(t -> t.startsWith("WB")).findFirst().orElse(null));
        JsonObject mine = null;
        for (com.google.gson.JsonElement e : call("GET", "https://booking.example:8080/auth/api/v1/box-booking/0901234567/filter", "", null, key).getAsJsonArray("data")) {
            if (waybill.equals(e.getAsJsonObject().get("partnerWaybill").getAsString())) mine = e.getAsJsonObject();
        }
        assertNotNull(waybill, mine);
        assertEquals(pay.getLongExtra("amount", 0), mine.get("totalFee").getAsLong());
        return mine;
    }

    @Test
    public void formBookingPaidByVnpayIsSubmittedAndShown() throws Exception {
        String key = lockerKey();
        ILogicActivity activity = launch();
        Intent pay = submitForm(activity, R.id.rb_vnpay);
        assertEquals("VNPAY", pay.getStringExtra("paymentType"));

        // The customer pays on the VNPay page.
        vn.obranix.sdk.payment.ui.paymentMain.PaymentActivity payment =
                HomeJobs.keep(Robolectric.buildActivity(vn.obranix.sdk.payment.ui.paymentMain.PaymentActivity.class, pay)).setup().get();
        android.webkit.WebView web = await(() -> {
            View v = payment.findViewById(R.id.nav_host_fragment);
            List<View> all = new ArrayList<>();
            collect(v, all);
            for (View w : all) {
                if (w instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) w).getLastLoadedUrl() != null) return (android.webkit.WebView) w;
            }
            return null;
        });
        String payUrl = shadowOf(web).getLastLoadedUrl();
        assertTrue(payUrl, payUrl.startsWith("https://booking.example:8080/vnpay/pay?txn="));
        java.util.regex.Matcher back = java.util.regex.Pattern.compile("url=([^\"]+)\"").matcher(get(payUrl));
        assertTrue(back.find());
        shadowOf(web).getWebViewClient().onPageFinished(web, back.group(1));

        assertEquals("VNPAY", submitted(activity, key, pay, payment).get("paymentType").getAsString());
    }

    @Test
    public void formBookingPaidByMomoIsSubmittedAndShown() throws Exception {
        String key = lockerKey();
        ILogicActivity activity = launch();
        Intent pay = submitForm(activity, R.id.rb_momo);
        assertEquals("MOMO", pay.getStringExtra("paymentType"));

        // The payment screen opens the MoMo wallet (a stand-in here), which answers with its token.
        vn.obranix.sdk.payment.ui.paymentMain.PaymentActivity payment =
                HomeJobs.keep(Robolectric.buildActivity(vn.obranix.sdk.payment.ui.paymentMain.PaymentActivity.class, pay)).setup().get();
        Intent wallet = await(shadowOf(payment)::getNextStartedActivityForResult).intent;
        assertEquals("com.android.momo.PAYMENT", wallet.getAction());
        assertEquals(pay.getLongExtra("amount", 0), wallet.getExtras().getLong("amount"));
        Intent answer = new Intent();
        answer.putExtra("status", 0);
        answer.putExtra("data", momoToken());
        answer.putExtra("phonenumber", "0901234567");
        shadowOf(payment).receiveResult(wallet, Activity.RESULT_OK, answer);

        assertEquals("MOMO", submitted(activity, key, pay, payment).get("paymentType").getAsString());
    }

    @Test
    public void aMomoPaymentTheWalletCancelsBooksNothing() throws Exception {
        String key = lockerKey();
        int before = call("GET", "https://booking.example:8080/auth/api/v1/box-booking/0901234567/filter", "", null, key).getAsJsonArray("data").size();
        ILogicActivity activity = launch();
        Intent pay = submitForm(activity, R.id.rb_momo);
        vn.obranix.sdk.payment.ui.paymentMain.PaymentActivity payment =
                HomeJobs.keep(Robolectric.buildActivity(vn.obranix.sdk.payment.ui.paymentMain.PaymentActivity.class, pay)).setup().get();
        Intent wallet = await(shadowOf(payment)::getNextStartedActivityForResult).intent;
        shadowOf(payment).receiveResult(wallet, Activity.RESULT_OK, new Intent().putExtra("status", 6)); // the user cancelled
        await(payment::isFinishing);

        // The form gets no paid transaction: it says so and submits nothing.
        shadowOf(activity).receiveResult(pay, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.il_txt_payment_method_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof HomeFragment);
        assertEquals(before, call("GET", "https://booking.example:8080/auth/api/v1/box-booking/0901234567/filter", "", null, key).getAsJsonArray("data").size());
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    @Test
    public void hubSearchedByNameReplacesTheFormsHub() throws Exception {
        ILogicActivity activity = launch();
        DashBoardFragment dashboard = (DashBoardFragment) await(() -> current(activity) instanceof DashBoardFragment ? current(activity) : null);
        VoucherJobs.click(dashboard.requireView().findViewById(R.id.btn_booking));
        HomeFragment home = (HomeFragment) await(() -> current(activity) instanceof HomeFragment ? current(activity) : null);
        View form = home.requireView();
        // The other hub of the two is searched for by its name.
        boolean lobby = formHub(form).endsWith("(HP02)");
        String name = lobby ? "Lobby locker" : "Parking locker", other = lobby ? "Parking locker" : "Lobby locker";

        VoucherJobs.click(row(form.findViewById(R.id.tv_address)));
        SearchFragment search = (SearchFragment) await(() -> current(activity) instanceof SearchFragment ? current(activity) : null);
        ((androidx.appcompat.widget.SearchView) search.requireView().findViewById(R.id.search_view)).setQuery(name.split(" ")[0], false);
        View hub = await(() -> {
            for (View v : all(search.requireView())) {
                if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(name)
                        && texts(search.requireView()).stream().noneMatch(t -> t.startsWith(other))) return v;
            }
            return null;
        }, () -> texts(search.requireView()).toString());
        VoucherJobs.click(row(hub));

        await(() -> current(activity) == home && texts(form).contains(name + (lobby ? " (HP01)" : " (HP02)")), () -> texts(form).toString());
    }

    @Test
    public void theFormsVouchersAreTheOffersStillValid() throws Exception {
        ILogicActivity activity = launch();
        DashBoardFragment dashboard = (DashBoardFragment) await(() -> current(activity) instanceof DashBoardFragment ? current(activity) : null);
        VoucherJobs.click(dashboard.requireView().findViewById(R.id.btn_booking));
        HomeFragment home = (HomeFragment) await(() -> current(activity) instanceof HomeFragment ? current(activity) : null);
        View form = home.requireView();
        await(() -> form.findViewById(R.id.box_small) != null && form.findViewById(R.id.box_small).isShown());
        VoucherJobs.click(form.findViewById(R.id.box_small));
        VoucherJobs.click(lasting(form, R.id.bt_promotion));

        Fragment offers = await(() -> current(activity) instanceof PromotionFragment ? current(activity) : null);
        List<String> shown = await(() -> texts(offers.requireView()).contains("5,000 VND off") ? texts(offers.requireView()) : null,
                () -> texts(offers.requireView()).toString());
        assertTrue(shown.toString(), shown.contains("10% off your locker"));
        assertFalse(shown.toString(), shown.contains("Lunar New Year 20% off")); // expired
    }

    /** The form's view of that id once the user has scrolled the form down to it. */
    private static View scrolledTo(View form, int id) throws InterruptedException {
        return scrolledTo(form, id, true);
    }

    /**
     * As scrolledTo, in a row that outlasts a second of price answers: each answer (for the size
     * preselected once the free boxes arrive, then for small) rebuilds the pricing, payment and
     * voucher rows.
     */
    private static View lasting(View form, int id) throws InterruptedException {
        View view = null;
        for (int tries = 0; tries < 10 && (view == null || !view.isAttachedToWindow()); tries++) {
            view = scrolledTo(form, id);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        return view;
    }

    /** As scrolledTo, for a view that may be folded away (shown false) in its row. */
    private static View scrolledTo(View form, int id, boolean shown) throws InterruptedException {
        RecyclerView list = ((LazyRecyclerView) form.findViewById(R.id.recycler_view)).getRecyclerView();
        return await(() -> {
            View v = form.findViewById(id);
            if (v != null && (v.isShown() || !shown)) return v;
            list.scrollBy(0, list.getHeight() / 3);
            return null;
        }, () -> texts(form).toString());
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        collect(v, out);
        return out;
    }
}
