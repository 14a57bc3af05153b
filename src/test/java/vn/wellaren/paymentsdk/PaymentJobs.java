package vn.wellaren.paymentsdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.IdResources;

import com.brivevex.app.R;
import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.example.flutter_wellaren_sdk.WellarenActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import vn.wellaren.paymentsdk.data.model.ResponseObject;
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;

/**
 * Shared steps of the payment SDK job tests: sign an order as the shop's server does, open mall 1's
 * shop tab and make its pay call, open the SDK screen that pay started with its method list
 * filled, read what the SDK hands back to the shop, and run the main looper until a screen shows
 * what a job waits for.
 */
public final class PaymentJobs {
    // The merchant of the "payment" section of the stand-in's seed (also the manifest's meta-data).
    public static final String MERCHANT = "MC1001";
    public static final String SECRET = "shop-secret-1001";
    private static final Gson GSON = new Gson();

    private PaymentJobs() {
    }

    /** Runs the main looper until value gives something (about 40 s at most). */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(30);
        }
        throw new AssertionError("timed out");
    }

    /** What the shop's server does: signs its order text for the merchant. */
    public static String sign(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec((SECRET + ":KEY_SEPARATOR:" + MERCHANT).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** A signed call to the payment server, as the SDK makes it. */
    public static JsonObject call(String path, JsonObject body) throws Exception {
        JsonObject auth = new JsonObject();
        auth.addProperty("checksum", sign(GSON.toJson(body)));
        auth.addProperty("merchantId", MERCHANT);
        body.add("authorize", auth);
        Request request = new Request.Builder().url("https://api.wellaren.vn/" + path)
                .post(RequestBody.create(GSON.toJson(body), MediaType.parse("application/json"))).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Signs in at mall 1, whose home has the online shop's tab, and opens that tab. */
    public static HomeActivity openShop() throws Exception {
        // A new process holds no SDK (an earlier test's would keep its application).
        WellarenPaymentSDK.clearInstance();
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        MemberCardJobs.tapTab(home, HomeActivity.POSITION_TAB_SPECIAL);
        await(() -> home.eComFragment != null && home.eComFragment.getView() != null ? true : null);
        return home;
    }

    /** The shop's payment settings for the user: English, the methods (PaymentMethod's bits). */
    public static JsonObject config(String user, int methods) {
        JsonObject config = new JsonObject();
        config.addProperty("Language", 1);
        config.addProperty("UserId", user);
        config.addProperty("PaymentMethod", String.valueOf(methods));
        return config;
    }

    /**
     * The shop tab's pay call on the plugin's channel, as the shop's code makes it (the order signed
     * by the shop's server, the merchant, the settings).
     */
    public static void callPay(String orderInfo, double amount, JsonObject config) throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("CheckSum", sign(orderInfo));
        order.addProperty("OrderInfo", orderInfo);
        JsonObject merchant = new JsonObject();
        merchant.addProperty("MerchantId", MERCHANT);
        merchant.addProperty("SecretKey", SECRET);
        Map<String, Object> args = new HashMap<>();
        args.put("Response", order.toString());
        args.put("WellarenMerchant", merchant.toString());
        args.put("WellarenConfig", config.toString());
        args.put("CashAmount", amount);
        AeonApplication.flutterEngine.getDartExecutor().callFromDart("vn.wellaren.paymentsdk", new MethodCall("pay", args), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
            }

            @Override
            public void error(String code, String message, Object details) {
            }

            @Override
            public void notImplemented() {
                throw new AssertionError("pay is not handled");
            }
        });
    }

    /**
     * The shop tab's pay call (callPay) on a device whose id the SDK sends with its token lookups;
     * gives the WellarenActivity that home starts for it, where the SDK opens its screen.
     */
    public static WellarenActivity pay(HomeActivity home, String device, String orderInfo, double amount, JsonObject config) throws Exception {
        callPay(orderInfo, amount, config);
        Intent started = HomeJobs.started(home, WellarenActivity.class.getName());
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        // The SDK ignores a call within 1.5 s of the last one (its double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return HomeJobs.keep(Robolectric.buildActivity(WellarenActivity.class, started)).setup().get();
    }

    /** What WellarenActivity hands back to the shop once the SDK has answered. */
    public static ResponseObject outcome(WellarenActivity shop) throws InterruptedException {
        await(() -> shop.isFinishing() ? true : null);
        return shadowOf(shop).getResultIntent().getParcelableExtra("WELLAREN_RESPONSE_OBJECT");
    }

    /** The SDK's screen that pay started from the shop's screen. */
    public static ActivityController<WellarenPaymentSDKActivity> sdkScreen(AppCompatActivity shop) throws InterruptedException {
        Intent open = await(() -> {
            Intent next = shadowOf(shop).getNextStartedActivity();
            return next != null && next.getComponent() != null && WellarenPaymentSDKActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        return HomeJobs.keep(Robolectric.buildActivity(WellarenPaymentSDKActivity.class, open)).setup();
    }

    /** The method list of the SDK's screen, once filled. */
    public static RecyclerView methodList(FragmentActivity sdk) throws InterruptedException {
        Fragment methods = shown(sdk, "payment.flow.PaymentProcessFragment");
        return await(() -> {
            List<View> found = new ArrayList<>();
            collect(methods.requireView(), R.id.payment_process_recycler_view, found);
            return found.isEmpty() || ((RecyclerView) found.get(0)).getChildCount() == 0 ? null : (RecyclerView) found.get(0);
        });
    }

    /** Chooses the first bank of the chosen method's grid (the first the server lists for it). */
    public static void pickFirstBank(RecyclerView methodList) throws InterruptedException {
        View bank = await(() -> {
            List<View> found = new ArrayList<>();
            collect(methodList, IdResources.iv_bank, found);
            return found.isEmpty() ? null : (View) found.get(0).getParent();
        });
        while (!(bank.getParent() instanceof RecyclerView)) bank = (View) bank.getParent();
        VoucherJobs.click(bank);
    }

    /** Pays on the confirm screen (its pay button). */
    public static void payOn(Fragment confirm) {
        List<View> buttons = new ArrayList<>();
        collect(confirm.requireView(), IdResources.btn_next, buttons);
        VoucherJobs.click(buttons.get(0));
    }

    /** The finished screen goes, and its result screen's redirect countdown with it (it would hand the order on again). */
    public static void destroy(ActivityController<?> screen) {
        screen.pause().stop().destroy();
    }

    /** The shown fragment of the given class, in the activity or in a fragment's children. */
    public static Fragment shown(FragmentManager fm, String className) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass().getName().equals(className) && f.getView() != null && f.isResumed()) return f;
            Fragment child = shown(f.getChildFragmentManager(), className);
            if (child != null) return child;
        }
        return null;
    }

    /** Waits until the activity shows a fragment of the given class. */
    public static Fragment shown(FragmentActivity activity, String className) throws InterruptedException {
        return await(() -> shown(activity.getSupportFragmentManager(), className));
    }

    public static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** Whether a shown text of the view or its children holds the text. */
    public static boolean says(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (says(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Waits for the list's row that says the text. */
    public static View row(ViewGroup list, String text) throws InterruptedException {
        return await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (says(list.getChildAt(i), text)) return list.getChildAt(i);
            return null;
        });
    }

    /** Types into a field as the user does: focus, then the text. */
    public static void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
