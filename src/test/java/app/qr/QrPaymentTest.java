package app.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PaymentQrCodeBinding;

import com.brivevex.app.R;
import com.example.flutter_wellaren_sdk.common.Converter;
import com.example.flutter_wellaren_sdk.data.OrderData;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Supplier;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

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

import vn.wellaren.model.Language;
import vn.wellaren.model.WellarenMerchant;
import vn.wellaren.paymentsdk.OnWellarenPaymentCompleteListener;
import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.PaymentMethod;
import vn.wellaren.paymentsdk.data.model.PaymentOption;
import vn.wellaren.paymentsdk.data.model.ResponseObject;
import vn.wellaren.paymentsdk.databinding.FragmentPaymentResultBinding;
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;

import wellaren.paymentsdk.result.PaymentResultFragment;

/**
 * Pay by QR code through WellarenPaymentSDK.pay against the stand-in payment server: the method
 * screen lists the merchant's QR method; choosing it shows the order's QR code (QrCodeFragment);
 * once the customer's banking app has paid it, the screen's poll sees the order paid, the result
 * screen opens, and its button hands the paid order to the shop's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class QrPaymentTest {
    // The merchant of the "payment" section of the stand-in's seed.
    private static final String MERCHANT = "MC1001";
    private static final String SECRET = "shop-secret-1001";

    // What the shop hears; it keeps its listener, since the SDK holds it weakly (as WellarenActivity keeps its own).
    private final List<ResponseObject> results = new ArrayList<>();
    private final OnWellarenPaymentCompleteListener listener = (groupType, data) -> results.add(data);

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

    private static String sign(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec((SECRET + ":KEY_SEPARATOR:" + MERCHANT).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static Fragment shown(FragmentManager fm, String className) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass().getName().equals(className) && f.getView() != null && f.isResumed()) return f;
            Fragment child = shown(f.getChildFragmentManager(), className);
            if (child != null) return child;
        }
        return null;
    }

    private static boolean says(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (says(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void aBankAppPaysTheShownQrCodeAndTheShopGetsThePaidOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WellarenPaymentSDK.clearInstance();
        WellarenPaymentSDK.initialize(app, WellarenMerchant.Companion.newBuilder()
                .merchantId(MERCHANT).secretKey(SECRET).converter(Converter.Companion.create()).build());
        AppCompatActivity shop = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Settings.Secure.putString(shop.getContentResolver(), Settings.Secure.ANDROID_ID, "qr-payer");
        // The SDK ignores a call within 1.5 s of the last one (its double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        String orderInfo = "{\"OrderNo\":\"QR-" + System.nanoTime() + "\",\"Amount\":120000,\"Description\":\"a lamp\"}";
        PaymentOption option = PaymentOption.newBuilder()
                .withStyleResId(R.style.WellarenSdkTheme_Blue)
                .withLanguage(Language.ENGLISH)
                .withUserId("qr-payer")
                .withSupportedPaymentMethods(PaymentMethod.get(64))
                .build();
        WellarenPaymentSDK.pay(shop, new OrderData(sign(orderInfo), orderInfo, 120000.0), option, listener);

        // The SDK's screen lists the QR method; the user chooses it.
        Intent open = await(() -> {
            Intent next = shadowOf(shop).getNextStartedActivity();
            return next != null && WellarenPaymentSDKActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        ActivityController<WellarenPaymentSDKActivity> sdkScreen = Robolectric.buildActivity(WellarenPaymentSDKActivity.class, open).setup();
        FragmentActivity sdk = sdkScreen.get();
        // The row bears the method's name as the payment server gives it (seed: "QR code").
        String qrMethod = "QR code";
        View row = await(() -> {
            Fragment methods = shown(sdk.getSupportFragmentManager(), "payment.flow.PaymentProcessFragment");
            RecyclerView list = methods == null ? null : methods.requireView().findViewById(R.id.payment_process_recycler_view);
            if (list == null) return null;
            for (int i = 0; i < list.getChildCount(); i++) if (says(list.getChildAt(i), qrMethod)) return list.getChildAt(i);
            return null;
        });
        row.performClick();

        // The QR screen shows the order's QR code and its number.
        QrCodeFragment screen = (QrCodeFragment) await(() -> shown(sdk.getSupportFragmentManager(), QrCodeFragment.class.getName()));
        PaymentQrCodeBinding qr = (PaymentQrCodeBinding) screen.getBinding();
        String orderId = await(() -> qr.qrCodeImage.getDrawable() != null && qr.tvOrderNo.getText().length() > 0 ? qr.tvOrderNo.getText().toString() : null);

        // The customer's banking app pays the order (what the bank tells the payment server).
        Request paid = new Request.Builder().url("https://api.wellaren.vn/__standin/payment/pay/" + orderId).post(RequestBody.create(new byte[0])).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(paid).execute()) {
            assertEquals(200, r.code());
        }

        // The screen's poll sees the order paid: the result screen says so, and its button hands
        // the paid order to the shop.
        PaymentResultFragment result = (PaymentResultFragment) await(() -> shown(sdk.getSupportFragmentManager(), PaymentResultFragment.class.getName()));
        FragmentPaymentResultBinding done = (FragmentPaymentResultBinding) result.getBinding();
        assertTrue(says(result.requireView(), "120,000") || says(result.requireView(), "120.000"));
        done.getConfirmButton().performClick();
        // (A screen of an earlier test in the same JVM may still hand its own order to the SDK's
        // current listener: the shop looks for its order's answer.)
        ResponseObject answer = await(() -> results.stream()
                .filter(r -> r.getData() != null && orderId.equals(r.getData().getOrderId())).findFirst().orElse(null));
        assertEquals(64, answer.getData().getPaymentMethod());
        // The finished SDK screen goes, and its redirect countdown with it (it would hand the order on again).
        sdkScreen.pause().stop().destroy();
    }
}
