package app.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.wellaren.paymentsdk.PaymentJobs.await;
import static vn.wellaren.paymentsdk.PaymentJobs.destroy;
import static vn.wellaren.paymentsdk.PaymentJobs.methodList;
import static vn.wellaren.paymentsdk.PaymentJobs.row;
import static vn.wellaren.paymentsdk.PaymentJobs.says;
import static vn.wellaren.paymentsdk.PaymentJobs.sdkScreen;
import static vn.wellaren.paymentsdk.PaymentJobs.config;
import static vn.wellaren.paymentsdk.PaymentJobs.openShop;
import static vn.wellaren.paymentsdk.PaymentJobs.outcome;
import static vn.wellaren.paymentsdk.PaymentJobs.pay;
import static vn.wellaren.paymentsdk.PaymentJobs.shown;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.PaymentQrCodeBinding;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.example.flutter_wellaren_sdk.WellarenActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vn.wellaren.paymentsdk.data.model.ResponseObject;
import vn.wellaren.paymentsdk.databinding.FragmentPaymentResultBinding;
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;

import wellaren.paymentsdk.result.PaymentResultFragment;

/**
 * Pay by QR code through the shop tab's pay call against the stand-in payment server: the method
 * screen lists the merchant's QR method; choosing it shows the order's QR code (QrCodeFragment);
 * once the customer's banking app has paid it, the screen's poll sees the order paid, the result
 * screen opens, and its button hands the paid order to the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class QrPaymentTest {
    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aBankAppPaysTheShownQrCodeAndTheShopGetsThePaidOrder() throws Exception {
        String orderInfo = "{\"OrderNo\":\"QR-" + System.nanoTime() + "\",\"Amount\":120000,\"Description\":\"a lamp\"}";
        WellarenActivity shop = pay(openShop(), "qr-payer", orderInfo, 120000.0, config("qr-payer", 64));

        // The SDK's screen lists the QR method; the user chooses it.
        ActivityController<WellarenPaymentSDKActivity> sdkScreen = sdkScreen(shop);
        FragmentActivity sdk = sdkScreen.get();
        // The row bears the method's name as the payment server gives it (seed: "QR code").
        String qrMethod = "QR code";
        View row = row(methodList(sdk), qrMethod);
        VoucherJobs.click(row);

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
        VoucherJobs.click(done.getConfirmButton());
        ResponseObject answer = outcome(shop);
        assertEquals(orderId, answer.getData().getOrderId());
        assertEquals(64, answer.getData().getPaymentMethod());
        // The finished SDK screen goes, and its redirect countdown with it (it would hand the order on again).
        destroy(sdkScreen);
    }
}
