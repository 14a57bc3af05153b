package vn.wellaren.paymentsdk.ui.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.wellaren.paymentsdk.PaymentJobs.await;
import static vn.wellaren.paymentsdk.PaymentJobs.destroy;
import static vn.wellaren.paymentsdk.PaymentJobs.methodList;
import static vn.wellaren.paymentsdk.PaymentJobs.row;
import static vn.wellaren.paymentsdk.PaymentJobs.sdkScreen;
import static vn.wellaren.paymentsdk.PaymentJobs.config;
import static vn.wellaren.paymentsdk.PaymentJobs.openShop;
import static vn.wellaren.paymentsdk.PaymentJobs.outcome;
import static vn.wellaren.paymentsdk.PaymentJobs.pay;
import static vn.wellaren.paymentsdk.PaymentJobs.shown;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.PayTransferBinding;
import app.payment.transfer.PayTransferFragment;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.example.flutter_wellaren_sdk.WellarenActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import vn.wellaren.paymentsdk.data.model.ResponseObject;
import vn.wellaren.paymentsdk.databinding.FragmentPaymentResultBinding;

import wellaren.paymentsdk.result.PaymentResultFragment;

/**
 * Pay by bank transfer through the shop tab's pay call against the stand-in payment server: the
 * method screen's transfer method opens PayTransferActivity with the shop's account, the amount and
 * the order; once the shop's bank has received the transfer, the screen's poll sees the order paid,
 * the result screen opens, and its button hands the paid order to the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTransferTest {
    // The shop's account of the "payment" section of the stand-in's seed.
    private static final String ACCOUNT = "0011004455667";

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theTransferToTheShownAccountPaysTheOrder() throws Exception {
        String orderInfo = "{\"OrderNo\":\"TR-" + System.nanoTime() + "\",\"Amount\":350000,\"Description\":\"a chair\"}";
        // Domestic card (2) or bank transfer (512).
        WellarenActivity shop = pay(openShop(), "transfer-payer", orderInfo, 350000.0, config("transfer-payer", 2 | 512));

        // The SDK's screen lists the transfer method; the user chooses it.
        FragmentActivity sdk = sdkScreen(shop).get();
        // The row bears the method's name as the payment server gives it (seed: "Bank transfer").
        String transfer = "Bank transfer";
        View row = row(methodList(sdk), transfer);
        VoucherJobs.click(row);

        // The transfer screen shows the shop's account, the amount and the order to name.
        ShadowActivity.IntentForResult started = await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(sdk).getNextStartedActivityForResult();
            // Started screens are recorded app-wide: skip what another screen started with no component (a system request).
            while (next != null && next.intent.getComponent() == null) next = shadowOf(sdk).getNextStartedActivityForResult();
            return next != null && PayTransferActivity.class.getName().equals(next.intent.getComponent().getClassName()) ? next : null;
        });
        org.robolectric.android.controller.ActivityController<PayTransferActivity> transferController = HomeJobs.keep(Robolectric.buildActivity(PayTransferActivity.class, started.intent)).setup();
        PayTransferActivity transferScreen = transferController.get();
        PayTransferFragment screen = (PayTransferFragment) await(() -> shown(transferScreen.getSupportFragmentManager(), PayTransferFragment.class.getName()));
        PayTransferBinding view = (PayTransferBinding) screen.getBinding();
        // The screen shows the order once the bank's logo has loaded, off the main thread.
        await(() -> view.accountNoText.getText().toString().contains(ACCOUNT) ? true : null);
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
        VoucherJobs.click(((FragmentPaymentResultBinding) result.getBinding()).getConfirmButton());
        ResponseObject answer = outcome(shop);
        // The finished transfer screen goes, and its result screen's redirect countdown with it (it would hand the order on again).
        destroy(transferController);
        assertNotNull(answer.getData());
        assertEquals(orderId, answer.getData().getOrderId());
        assertEquals(350000.0, answer.getData().getTotalAmount(), 0);
    }
}
