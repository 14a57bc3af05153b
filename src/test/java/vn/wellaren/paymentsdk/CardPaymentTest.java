package vn.wellaren.paymentsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import app.payment.StringIds;

import com.brivevex.app.R;
import com.example.flutter_wellaren_sdk.common.Converter;
import com.example.flutter_wellaren_sdk.data.OrderData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.ref.Reference;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Supplier;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandIn;

import vn.wellaren.WellarenSdk;
import vn.wellaren.model.Language;
import vn.wellaren.paymentsdk.data.model.PaymentMethod;
import vn.wellaren.paymentsdk.data.model.PaymentOption;
import vn.wellaren.paymentsdk.data.model.PaymentToken;
import vn.wellaren.paymentsdk.data.model.ResponseObject;
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;

/**
 * The payment SDK's own entry (WellarenPaymentSDK's companion) against the stand-in payment
 * server: initialized with the manifest's merchant its signed calls are accepted; an order paid by
 * a domestic card goes through the method list, the card form, the confirmation with the bank's fee
 * and the result, and the merchant's listener gets the paid order.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {
    // The merchant of the "payment" section of the stand-in's seed (also the manifest's meta-data).
    private static final String MERCHANT = "MC1001";
    private static final String SECRET = "shop-secret-1001";

    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(30);
        }
        throw new AssertionError("timed out");
    }

    /** What the shop's server does: signs its order text for the merchant. */
    private static String sign(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec((SECRET + ":KEY_SEPARATOR:" + MERCHANT).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The order as the payment server holds it (its signed order-info call, as the SDK makes it). */
    private static JsonObject serverOrder(String orderId) throws Exception {
        Gson gson = new Gson();
        JsonObject body = new JsonObject();
        body.addProperty("OrderID", orderId);
        JsonObject auth = new JsonObject();
        auth.addProperty("checksum", sign(gson.toJson(body)));
        auth.addProperty("merchantId", MERCHANT);
        body.add("authorize", auth);
        Request request = new Request.Builder().url("https://api.wellaren.vn/sdk/order-info")
                .post(RequestBody.create(gson.toJson(body), MediaType.parse("application/json"))).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** The shown fragment of the given class, in the activity or in a fragment's children. */
    private static Fragment shown(FragmentManager fm, String className) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass().getName().equals(className) && f.getView() != null && f.isResumed()) return f;
            Fragment child = shown(f.getChildFragmentManager(), className);
            if (child != null) return child;
        }
        return null;
    }

    private static Fragment shown(FragmentActivity activity, String className) throws InterruptedException {
        return await(() -> shown(activity.getSupportFragmentManager(), className));
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** Types into a field as the user does: focus, text, then on to the next field. */
    private static void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AppCompatActivity shop() {
        AppCompatActivity shop = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The device's id, which the SDK sends with its token lookup (Robolectric's device has none).
        Settings.Secure.putString(shop.getContentResolver(), Settings.Secure.ANDROID_ID, "device-card-payer");
        // The SDK ignores a call within 1.5 s of the last one (its double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shop;
    }

    @Test
    public void payAnOrderByDomesticCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WellarenPaymentSDK.clearInstance();
        WellarenPaymentSDK.initialize(app, vn.wellaren.model.WellarenMerchant.Companion.newBuilder()
                .merchantId(MERCHANT).secretKey(SECRET).converter(Converter.Companion.create()).build());
        AppCompatActivity shop = shop();

        String orderInfo = "{\"OrderNo\":\"CARD-" + System.nanoTime() + "\",\"Amount\":250000,\"Description\":\"2 shirts\"}";
        PaymentOption option = PaymentOption.newBuilder()
                .withStyleResId(R.style.WellarenSdkTheme_Blue)
                .withLanguage(Language.ENGLISH)
                .withUserId("card-payer-1")
                .withSupportedPaymentMethods(PaymentMethod.get(2))
                .build();
        List<ResponseObject> results = new ArrayList<>();
        List<Integer> groups = new ArrayList<>();
        OnWellarenPaymentCompleteListener listener = (groupType, data) -> {
            groups.add(groupType);
            results.add(data);
        };
        WellarenPaymentSDK.pay(shop, new OrderData(sign(orderInfo), orderInfo, 250000.0), option, listener);

        // The SDK opens its screen with the domestic card method and the banks that take it.
        Intent open = await(() -> {
            Intent next = shadowOf(shop).getNextStartedActivity();
            return next != null && WellarenPaymentSDKActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        ActivityController<WellarenPaymentSDKActivity> sdkScreen = Robolectric.buildActivity(WellarenPaymentSDKActivity.class, open).setup();
        WellarenPaymentSDKActivity sdk = sdkScreen.get();
        Fragment methods = shown(sdk, "payment.flow.PaymentProcessFragment");
        RecyclerView methodList = await(() -> {
            List<View> found = new ArrayList<>();
            collect(methods.requireView(), R.id.payment_process_recycler_view, found);
            return found.isEmpty() || ((RecyclerView) found.get(0)).getChildCount() == 0 ? null : (RecyclerView) found.get(0);
        });
        methodList.getChildAt(0).performClick();
        // The first bank of the grid is Vietcombank, the first the server lists for the method.
        View bank = await(() -> {
            List<View> found = new ArrayList<>();
            collect(methodList, IdResources.iv_bank, found);
            return found.isEmpty() ? null : (View) found.get(0).getParent();
        });
        while (!(bank.getParent() instanceof RecyclerView)) bank = (View) bank.getParent();
        bank.performClick();

        // The card form: a number that fails the card check is refused, the pay button stays off.
        Fragment form = shown(sdk, "card.form.CardInputFragment");
        View root = form.requireView();
        View pay = root.findViewById(IdResources.btn_next);
        String empty = sdk.getString(StringIds.text_error_please_input_field);
        View numberLayout = root.findViewById(IdResources.til_card_number);
        type(root, IdResources.et_card_number, "9704361234567890");
        Object refusal = await(() -> empty.equals(numberLayout.getTag()) ? null : numberLayout.getTag());
        assertTrue(String.valueOf(refusal), refusal instanceof String);
        assertFalse(pay.isEnabled());
        type(root, IdResources.et_card_number, "9704361234567895");
        type(root, IdResources.et_card_holder_name, "NGUYEN VAN A");
        await(() -> pay.isEnabled() ? true : null);
        pay.performClick();

        // The confirmation shows the order's amount; it is paid with the bank's fee.
        Fragment confirm = shown(sdk, "app.payment.confirm.PaymentConfirmFragment");
        List<View> buttons = new ArrayList<>();
        collect(confirm.requireView(), IdResources.btn_next, buttons);
        buttons.get(0).performClick();

        // The result screen counts down, then the merchant's listener gets the paid order: amount
        // + Vietcombank's fee (1,100 + 1.1 %).
        shown(sdk, "wellaren.paymentsdk.result.PaymentResultFragment");
        ResponseObject result = await(() -> results.isEmpty() ? null : results.get(0));
        // The SDK holds the listener weakly: the shop keeps it until the result comes.
        Reference.reachabilityFence(listener);
        // The finished SDK screen goes, and its redirect countdown with it (it would hand the order on again).
        sdkScreen.pause().stop().destroy();
        assertEquals(result.getMessage(), 0, result.getCode());
        assertNotNull(result.getData());
        String orderId = result.getData().getOrderId();
        assertTrue(orderId, orderId != null && !orderId.isEmpty());
        assertEquals(250000.0 + 1100 + 2750, result.getData().getTotalAmount(), 0.5);
        // The payment server holds the order as paid, the fee included.
        JsonObject order = serverOrder(orderId);
        assertEquals(1, order.get("Status").getAsInt());
        assertEquals(250000.0 + 1100 + 2750, order.get("ReceivedAmount").getAsDouble(), 0.5);
    }
}
