package installment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.wellaren.paymentsdk.PaymentJobs.await;
import static vn.wellaren.paymentsdk.PaymentJobs.call;
import static vn.wellaren.paymentsdk.PaymentJobs.collect;
import static vn.wellaren.paymentsdk.PaymentJobs.destroy;
import static vn.wellaren.paymentsdk.PaymentJobs.methodList;
import static vn.wellaren.paymentsdk.PaymentJobs.payOn;
import static vn.wellaren.paymentsdk.PaymentJobs.row;
import static vn.wellaren.paymentsdk.PaymentJobs.says;
import static vn.wellaren.paymentsdk.PaymentJobs.sdkScreen;
import static vn.wellaren.paymentsdk.PaymentJobs.config;
import static vn.wellaren.paymentsdk.PaymentJobs.openShop;
import static vn.wellaren.paymentsdk.PaymentJobs.outcome;
import static vn.wellaren.paymentsdk.PaymentJobs.pay;
import static vn.wellaren.paymentsdk.PaymentJobs.shown;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.example.flutter_wellaren_sdk.WellarenActivity;
import com.google.gson.JsonObject;

import databinding.InstallmentFragmentBinding;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vn.wellaren.paymentsdk.data.model.ResponseObject;
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;

/**
 * Paying by installments through the shop tab's pay call against the stand-in payment server: the
 * method screen offers installments, the installment screen takes a Visa card, lists the card
 * bank's periods with the server's fee, and the chosen period goes on to the confirm screen with
 * the order amount and the period's fee, which is what the order is charged.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallmentPaymentTest {
    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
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
    public void installmentsChargeThePeriodFeeTheyConfirm() throws Exception {
        String orderInfo = "{\"OrderNo\":\"INST-" + System.nanoTime() + "\",\"Amount\":3000000,\"Description\":\"a phone\"}";
        // Domestic card (2) and installments (32).
        JsonObject config = config("installment-payer", 2 | 32);
        config.addProperty("PhoneNumber", "0912345678");
        config.addProperty("Email", "payer@shop.example");
        WellarenActivity shop = pay(openShop(), "installment-payer", orderInfo, 3000000.0, config);

        ActivityController<WellarenPaymentSDKActivity> sdkScreen = sdkScreen(shop);
        WellarenPaymentSDKActivity sdk = sdkScreen.get();
        RecyclerView methods = methodList(sdk);
        // The method row shows the server's name of the method.
        View installments = row(methods, "Installments");
        VoucherJobs.click(installments);
        // The row opens its banks' logos (Vietcombank, Visa): the user picks Visa.
        RecyclerView banks = await(() -> {
            List<View> found = new ArrayList<>();
            collect(installments, app.payment.IdResources.rv_banks, found);
            return found.isEmpty() || ((RecyclerView) found.get(0)).getChildCount() < 2 ? null : (RecyclerView) found.get(0);
        });
        // The grid pads its rows with blank cells; each bank's cell carries its bank code.
        for (int i = 0; i < banks.getChildCount(); i++) if ("VISA".equals(banks.getChildAt(i).getTag())) VoucherJobs.click(banks.getChildAt(i));

        // The installment screen: a Visa card picks the bank, whose periods are listed with fees.
        InstallmentFragment screen = (InstallmentFragment) shown(sdk, "installment.InstallmentFragment");
        InstallmentFragmentBinding b = InstallmentFragment.Companion.viewBinding(screen);
        assertTrue(says(b.getBottomBar().getRoot(), "3,000,000") || says(b.getBottomBar().getRoot(), "3.000.000"));
        // The user types once the screen has the banks that take installments.
        RecyclerView supported = (RecyclerView) b.getSupportedBanks().recyclerView;
        await(() -> supported.getAdapter() != null && supported.getAdapter().getItemCount() > 0 ? true : null);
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
        VoucherJobs.click(sixMonths);
        await(() -> b.getBottomBar().getButton().isEnabled() ? true : null);
        VoucherJobs.click(b.getBottomBar().getButton());

        // The confirm screen: the order amount with the six months' fee.
        Fragment confirm = shown(sdk, "app.payment.confirm.PaymentConfirmFragment");
        View root = confirm.requireView();
        assertTrue(says(root, "212,200") || says(root, "212.200"));
        assertTrue(says(root, "3,212,200") || says(root, "3.212.200"));

        // Paid, the shop and the payment server hold that confirmed total.
        payOn(confirm);
        ResponseObject result = outcome(shop);
        destroy(sdkScreen);
        assertEquals(3212200.0, result.getData().getTotalAmount(), 0.5);
        JsonObject order = new JsonObject();
        order.addProperty("OrderID", result.getData().getOrderId());
        assertEquals(3212200.0, call("sdk/order-info", order).get("ReceivedAmount").getAsDouble(), 0.5);
    }
}
