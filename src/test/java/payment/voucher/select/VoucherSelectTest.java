package payment.voucher.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.IdResources;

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
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;

/**
 * Applying a voucher on the payment confirm screen, against the stand-in payment server: a card
 * payment reaches the confirm screen, whose voucher row opens the voucher sheet; it offers the
 * seed's SHOP20K (20,000 VND off orders of 100,000 or more), and applying it brings the total down.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherSelectTest {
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

    private static boolean says(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (says(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** Types into a field as the user does: focus, then the text. */
    private static void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View rowSaying(RecyclerView list, String text) throws InterruptedException {
        return await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (says(list.getChildAt(i), text)) return list.getChildAt(i);
            return null;
        });
    }

    @Test
    public void aVoucherFromTheSheetLowersTheTotal() throws Exception {
        WellarenPaymentSDK.clearInstance();
        WellarenPaymentSDK.initialize(RuntimeEnvironment.getApplication(), WellarenMerchant.Companion.newBuilder()
                .merchantId(MERCHANT).secretKey(SECRET).converter(Converter.Companion.create()).build());
        AppCompatActivity shop = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Settings.Secure.putString(shop.getContentResolver(), Settings.Secure.ANDROID_ID, "device-voucher-payer");
        // The SDK ignores a call within 1.5 s of the last one (its double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        String orderInfo = "{\"OrderNo\":\"VOUCHER-" + System.nanoTime() + "\",\"Amount\":150000,\"Description\":\"a bag\"}";
        PaymentOption option = PaymentOption.newBuilder()
                .withStyleResId(R.style.WellarenSdkTheme_Blue)
                .withLanguage(Language.ENGLISH)
                .withUserId("voucher-payer")
                .withSupportedPaymentMethods(PaymentMethod.get(2))
                .build();
        List<ResponseObject> results = new ArrayList<>();
        // The SDK holds its listener weakly: the test keeps it to the end.
        OnWellarenPaymentCompleteListener listener = (groupType, data) -> results.add(data);
        WellarenPaymentSDK.pay(shop, new OrderData(sign(orderInfo), orderInfo, 150000.0), option, listener);

        // The domestic card method, Vietcombank, the card form, then the confirm screen.
        Intent open = await(() -> {
            Intent next = shadowOf(shop).getNextStartedActivity();
            return next != null && WellarenPaymentSDKActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        ActivityController<WellarenPaymentSDKActivity> sdkScreen = Robolectric.buildActivity(WellarenPaymentSDKActivity.class, open).setup();
        WellarenPaymentSDKActivity sdk = sdkScreen.get();
        FragmentManager fm = sdk.getSupportFragmentManager();
        Fragment methods = await(() -> shown(fm, "payment.flow.PaymentProcessFragment"));
        RecyclerView methodList = await(() -> {
            RecyclerView list = methods.requireView().findViewById(R.id.payment_process_recycler_view);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        methodList.getChildAt(0).performClick();
        View bank = await(() -> {
            List<View> found = new ArrayList<>();
            collect(methodList, IdResources.iv_bank, found);
            return found.isEmpty() ? null : (View) found.get(0).getParent();
        });
        while (!(bank.getParent() instanceof RecyclerView)) bank = (View) bank.getParent();
        bank.performClick();
        View form = await(() -> shown(fm, "card.form.CardInputFragment")).requireView();
        type(form, IdResources.et_card_number, "9704361234567895");
        type(form, IdResources.et_card_holder_name, "NGUYEN VAN A");
        View pay = form.findViewById(IdResources.btn_next);
        await(() -> pay.isEnabled() ? true : null);
        pay.performClick();
        Fragment confirm = await(() -> shown(fm, "app.payment.confirm.PaymentConfirmFragment"));

        // The voucher row opens the sheet, which lists SHOP20K; the user applies it.
        confirm.requireView().findViewById(IdResources.layout_promotion).performClick();
        Fragment sheet = await(() -> shown(fm, VoucherSelectDialog.class.getName()));
        RecyclerView vouchers = await(() -> {
            RecyclerView list = sheet.requireView().findViewById(IdResources.rv_vouchers);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        View voucher = rowSaying(vouchers, "20.000");
        voucher.findViewById(IdResources.tv_voucher_apply).performClick();
        await(() -> sheet.isAdded() ? null : true);

        // The total is the order less the voucher's 20,000, plus Vietcombank's fee (1,100 + 1.1 %).
        TextView total = confirm.requireView().findViewById(IdResources.tv_total_amount_description);
        String expected = String.format("%,d", 150000 - 20000 + 1100 + 1650).replace(',', '.');
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(total.getText().toString(), total.getText().toString().startsWith(expected));

        // Paying reserves the voucher for the order: the merchant's listener gets the paid order at
        // that discounted total.
        List<View> buttons = new ArrayList<>();
        collect(confirm.requireView(), IdResources.btn_next, buttons);
        buttons.get(0).performClick();
        View done = await(() -> shown(fm, "wellaren.paymentsdk.result.PaymentResultFragment")).requireView();
        done.findViewById(IdResources.btn_continue).performClick();
        ResponseObject result = await(() -> results.isEmpty() ? null : results.get(0));
        assertEquals(150000.0 - 20000 + 1100 + 1650, result.getData().getTotalAmount(), 0.5);
        Reference.reachabilityFence(listener);
        // The finished SDK screen goes, and its redirect countdown with it.
        sdkScreen.pause().stop().destroy();
    }
}
