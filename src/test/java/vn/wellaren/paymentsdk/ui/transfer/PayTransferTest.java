package vn.wellaren.paymentsdk.ui.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import app.binding.PayTransferBinding;
import app.payment.transfer.PayTransferFragment;

import com.brivevex.app.R;
import com.example.flutter_wellaren_sdk.common.Converter;
import com.example.flutter_wellaren_sdk.data.OrderData;

import java.lang.ref.Reference;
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
import org.robolectric.shadows.ShadowActivity;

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
 * Pay by bank transfer through WellarenPaymentSDK.pay against the stand-in payment server: the
 * method screen's transfer method opens PayTransferActivity with the shop's account, the amount and
 * the order; once the shop's bank has received the transfer, the screen's poll sees the order paid,
 * the result screen opens, and its button hands the paid order to the shop's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTransferTest {
    // The merchant and the shop's account of the "payment" section of the stand-in's seed.
    private static final String MERCHANT = "MC1001";
    private static final String SECRET = "shop-secret-1001";
    private static final String ACCOUNT = "0011004455667";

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
    public void theTransferToTheShownAccountPaysTheOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WellarenPaymentSDK.clearInstance();
        WellarenPaymentSDK.initialize(app, WellarenMerchant.Companion.newBuilder()
                .merchantId(MERCHANT).secretKey(SECRET).converter(Converter.Companion.create()).build());
        AppCompatActivity shop = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Settings.Secure.putString(shop.getContentResolver(), Settings.Secure.ANDROID_ID, "transfer-payer");
        // The SDK ignores a call within 1.5 s of the last one (its double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        String orderInfo = "{\"OrderNo\":\"TR-" + System.nanoTime() + "\",\"Amount\":350000,\"Description\":\"a chair\"}";
        // Domestic card (2) or bank transfer (512).
        PaymentOption option = PaymentOption.newBuilder()
                .withStyleResId(R.style.WellarenSdkTheme_Blue)
                .withLanguage(Language.ENGLISH)
                .withUserId("transfer-payer")
                .withSupportedPaymentMethods(PaymentMethod.get(2 | 512))
                .build();
        List<ResponseObject> results = new ArrayList<>();
        // The SDK holds the listener weakly: the shop keeps it, as WellarenActivity does in a field.
        OnWellarenPaymentCompleteListener listener = (groupType, data) -> results.add(data);
        WellarenPaymentSDK.pay(shop, new OrderData(sign(orderInfo), orderInfo, 350000.0), option, listener);

        // The SDK's screen lists the transfer method; the user chooses it.
        Intent open = await(() -> {
            Intent next = shadowOf(shop).getNextStartedActivity();
            return next != null && WellarenPaymentSDKActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        FragmentActivity sdk = Robolectric.buildActivity(WellarenPaymentSDKActivity.class, open).setup().get();
        // The row bears the method's name as the payment server gives it (seed: "Bank transfer").
        String transfer = "Bank transfer";
        View row = await(() -> {
            Fragment methods = shown(sdk.getSupportFragmentManager(), "payment.flow.PaymentProcessFragment");
            RecyclerView list = methods == null ? null : methods.requireView().findViewById(R.id.payment_process_recycler_view);
            if (list == null) return null;
            for (int i = 0; i < list.getChildCount(); i++) if (says(list.getChildAt(i), transfer)) return list.getChildAt(i);
            return null;
        });
        row.performClick();

        // The transfer screen shows the shop's account, the amount and the order to name.
        ShadowActivity.IntentForResult started = await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(sdk).getNextStartedActivityForResult();
            return next != null && PayTransferActivity.class.getName().equals(next.intent.getComponent().getClassName()) ? next : null;
        });
        org.robolectric.android.controller.ActivityController<PayTransferActivity> transferController = Robolectric.buildActivity(PayTransferActivity.class, started.intent).setup();
        PayTransferActivity transferScreen = transferController.get();
        PayTransferFragment screen = (PayTransferFragment) await(() -> shown(transferScreen.getSupportFragmentManager(), PayTransferFragment.class.getName()));
        PayTransferBinding view = (PayTransferBinding) screen.getBinding();
        assertTrue(view.accountNoText.getText().toString(), view.accountNoText.getText().toString().contains(ACCOUNT));
        assertTrue(view.amountText.getText().toString(), view.amountText.getText().toString().matches(".*350[,.]000.*"));
        String orderId = view.orderIdText.getText().toString().replaceAll(".* ", "");
        assertTrue(orderId, !orderId.isEmpty());

        // The shop's bank receives the transfer (what it tells the payment server).
        Request paid = new Request.Builder().url("https://api.wellaren.vn/__standin/payment/pay/" + orderId).post(RequestBody.create(new byte[0])).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(paid).execute()) {
            assertEquals(200, r.code());
        }

        // The screen's poll sees the transfer confirmed: the result screen, whose button hands the
        // paid order to the shop.
        PaymentResultFragment result = (PaymentResultFragment) await(() -> shown(transferScreen.getSupportFragmentManager(), PaymentResultFragment.class.getName()));
        ((FragmentPaymentResultBinding) result.getBinding()).getConfirmButton().performClick();
        ResponseObject answer = await(() -> results.isEmpty() ? null : results.get(0));
        Reference.reachabilityFence(listener);
        // The finished transfer screen goes, and its result screen's redirect countdown with it (it would hand the order on again).
        transferController.pause().stop().destroy();
        assertNotNull(answer.getData());
        assertEquals(orderId, answer.getData().getOrderId());
        assertEquals(350000.0, answer.getData().getTotalAmount(), 0);
    }
}
