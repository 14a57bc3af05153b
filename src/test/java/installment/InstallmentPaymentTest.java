package installment;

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
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.example.flutter_wellaren_sdk.common.Converter;
import com.example.flutter_wellaren_sdk.data.OrderData;

import databinding.InstallmentFragmentBinding;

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

import vn.wellaren.model.Language;
import vn.wellaren.model.WellarenMerchant;
import vn.wellaren.paymentsdk.OnWellarenPaymentCompleteListener;
import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.PaymentMethod;
import vn.wellaren.paymentsdk.data.model.PaymentOption;
import vn.wellaren.paymentsdk.data.model.ResponseObject;
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;

/**
 * Paying by installments through WellarenPaymentSDK.pay against the stand-in payment server: the
 * method screen offers installments, the installment screen takes a Visa card, lists the card
 * bank's periods with the server's fee, and the chosen period goes on to the confirm screen with
 * the order amount and the period's fee.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallmentPaymentTest {
    // The merchant of the "payment" section of the stand-in's seed.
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

    private static Fragment shown(FragmentActivity activity, String className) throws InterruptedException {
        return await(() -> shown(activity.getSupportFragmentManager(), className));
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    private static boolean says(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (says(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View row(ViewGroup list, String text) throws InterruptedException {
        return await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (says(list.getChildAt(i), text)) return list.getChildAt(i);
            return null;
        });
    }

    private static void type(EditText field, String text) throws InterruptedException {
        field.requestFocus();
        field.setText(text);
        // The screen samples each field every 150 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installmentsShowThePeriodFeeAndGoOnToConfirm() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        WellarenPaymentSDK.clearInstance();
        WellarenPaymentSDK.initialize(application, WellarenMerchant.Companion.newBuilder()
                .merchantId(MERCHANT).secretKey(SECRET).converter(Converter.Companion.create()).build());
        AppCompatActivity shop = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Settings.Secure.putString(shop.getContentResolver(), Settings.Secure.ANDROID_ID, "installment-payer");
        // The SDK ignores a call within 1.5 s of the last one (its double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        String orderInfo = "{\"OrderNo\":\"INST-" + System.nanoTime() + "\",\"Amount\":3000000,\"Description\":\"a phone\"}";
        // Domestic card (2) and installments (32).
        PaymentOption option = PaymentOption.newBuilder()
                .withStyleResId(R.style.WellarenSdkTheme_Blue)
                .withLanguage(Language.ENGLISH)
                .withUserId("installment-payer")
                .withCustomerPhone("0912345678")
                .withCustomerEmail("payer@shop.example")
                .withSupportedPaymentMethods(PaymentMethod.get(2 | 32))
                .build();
        List<ResponseObject> results = new ArrayList<>();
        OnWellarenPaymentCompleteListener listener = (groupType, data) -> results.add(data);
        WellarenPaymentSDK.pay(shop, new OrderData(sign(orderInfo), orderInfo, 3000000.0), option, listener);

        Intent open = await(() -> {
            Intent next = shadowOf(shop).getNextStartedActivity();
            return next != null && WellarenPaymentSDKActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        WellarenPaymentSDKActivity sdk = Robolectric.buildActivity(WellarenPaymentSDKActivity.class, open).setup().get();
        Fragment process = shown(sdk, "payment.flow.PaymentProcessFragment");
        RecyclerView methods = await(() -> {
            List<View> found = new ArrayList<>();
            collect(process.requireView(), R.id.payment_process_recycler_view, found);
            return found.isEmpty() || ((RecyclerView) found.get(0)).getChildCount() == 0 ? null : (RecyclerView) found.get(0);
        });
        // The method row shows the server's name of the method.
        View installments = row(methods, "Installments");
        installments.performClick();
        // The row opens its banks' logos (Vietcombank, Visa): the user picks Visa.
        RecyclerView banks = await(() -> {
            List<View> found = new ArrayList<>();
            collect(installments, app.payment.IdResources.rv_banks, found);
            return found.isEmpty() || ((RecyclerView) found.get(0)).getChildCount() < 2 ? null : (RecyclerView) found.get(0);
        });
        // The grid pads its rows with blank cells; each bank's cell carries its bank code.
        for (int i = 0; i < banks.getChildCount(); i++) if ("VISA".equals(banks.getChildAt(i).getTag())) banks.getChildAt(i).performClick();

        // The installment screen: a Visa card picks the bank, whose periods are listed with fees.
        InstallmentFragment screen = (InstallmentFragment) shown(sdk, "installment.InstallmentFragment");
        InstallmentFragmentBinding b = InstallmentFragment.Companion.viewBinding(screen);
        assertTrue(says(b.getBottomBar().getRoot(), "3,000,000") || says(b.getBottomBar().getRoot(), "3.000.000"));
        type(b.getCardSection().getCardNumberEditText(), "4111 1111 1111 1111");
        type(b.getCardSection().getHolderNameEditText(), "NGUYEN VAN A");
        type(b.getDetailSection().editTextExpiry, "12/30");
        type(b.getDetailSection().editTextCardNumber, "123");
        RecyclerView periods = await(() -> b.getLayoutPeriods().getChildCount() > 0 && b.getLayoutPeriods().isShown()
                && ((RecyclerView) b.getLayoutPeriods().getChildAt(0)).getChildCount() == 2
                ? (RecyclerView) b.getLayoutPeriods().getChildAt(0) : null);
        // Visa's periods; 6 months cost 2,200 + (2.2 + 6 x 0.8) % of 3,000,000 = 212,200.
        View sixMonths = row(periods, "6 ");
        assertNotNull(row(periods, "12 "));
        sixMonths.performClick();
        await(() -> b.getBottomBar().getButton().isEnabled() ? true : null);
        b.getBottomBar().getButton().performClick();

        // The confirm screen: the order amount with the six months' fee.
        Fragment confirm = shown(sdk, "app.payment.confirm.PaymentConfirmFragment");
        View root = confirm.requireView();
        assertTrue(says(root, "212,200") || says(root, "212.200"));
        assertTrue(says(root, "3,212,200") || says(root, "3.212.200"));
    }
}
