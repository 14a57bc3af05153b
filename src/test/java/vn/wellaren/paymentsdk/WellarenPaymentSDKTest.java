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

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Supplier;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
 * server: initialized with the manifest's merchant its signed calls are accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class WellarenPaymentSDKTest {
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
    public void initializeWithTheManifestMerchantSignsItsCalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WellarenPaymentSDK.clearInstance();
        WellarenPaymentSDK.initialize(app, new WellarenSdk().loadMerchantFromMetaData(app).converter(Converter.Companion.create()).build());
        assertEquals(MERCHANT, WellarenPaymentSDK.getInstance().getWellarenMerchant().getMerchantId());

        // The payment server takes only calls signed with the merchant's secret key: the saved
        // cards of this device come back (none yet) instead of a refusal.
        List<Object> answers = new ArrayList<>();
        WellarenPaymentSDK.getPaymentTokens(shop(), PaymentOption.newBuilder().withUserId("init-user").build(), new OnPaymentTokenListener() {
            @Override
            public void onTokens(List<PaymentToken> tokens) {
                answers.add(tokens);
            }

            @Override
            public void onError(Throwable error) {
                answers.add(error);
            }

            @Override
            public void onTokensLoaded(int code, ResponseObject response) {
                answers.add(response);
            }
        });
        Object answer = await(() -> answers.isEmpty() ? null : answers.get(0));
        assertTrue(String.valueOf(answer), answer instanceof List);
    }
}
