package vn.wellaren.paymentsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.wellaren.paymentsdk.PaymentJobs.await;
import static vn.wellaren.paymentsdk.PaymentJobs.call;
import static vn.wellaren.paymentsdk.PaymentJobs.destroy;
import static vn.wellaren.paymentsdk.PaymentJobs.methodList;
import static vn.wellaren.paymentsdk.PaymentJobs.sdkScreen;
import static vn.wellaren.paymentsdk.PaymentJobs.config;
import static vn.wellaren.paymentsdk.PaymentJobs.openShop;
import static vn.wellaren.paymentsdk.PaymentJobs.outcome;
import static vn.wellaren.paymentsdk.PaymentJobs.pay;
import static vn.wellaren.paymentsdk.PaymentJobs.shown;
import static vn.wellaren.paymentsdk.PaymentJobs.type;
import static vn.wellaren.paymentsdk.PaymentJobs.payOn;
import static vn.wellaren.paymentsdk.PaymentJobs.pickFirstBank;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.IdResources;
import app.payment.StringIds;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.example.flutter_wellaren_sdk.WellarenActivity;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vn.wellaren.paymentsdk.data.model.ResponseObject;
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;

/**
 * The payment SDK as the shop tab's pay call opens it, against the stand-in payment server: an
 * order paid by a domestic card goes through the method list, the card form, the confirmation
 * with the bank's fee and the result, and the shop gets the paid order; a card its bank secures
 * (3-D Secure) goes through the bank's page in the SDK's web step to the same result.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {
    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** The order as the payment server holds it (its signed order-info call, as the SDK makes it). */
    private static JsonObject serverOrder(String orderId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("OrderID", orderId);
        return call("sdk/order-info", body);
    }

    @Test
    public void payAnOrderByDomesticCard() throws Exception {
        String orderInfo = "{\"OrderNo\":\"CARD-" + System.nanoTime() + "\",\"Amount\":250000,\"Description\":\"2 shirts\"}";
        WellarenActivity shop = pay(openShop(), "device-card-payer", orderInfo, 250000.0, config("card-payer-1", 2));

        // The SDK opens its screen with the domestic card method and the banks that take it.
        ActivityController<WellarenPaymentSDKActivity> sdkScreen = sdkScreen(shop);
        WellarenPaymentSDKActivity sdk = sdkScreen.get();
        RecyclerView methodList = methodList(sdk);
        VoucherJobs.click(methodList.getChildAt(0));
        // The first bank of the grid is Vietcombank, the first the server lists for the method.
        pickFirstBank(methodList);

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
        // The form offers to keep the card (switched on, its terms unticked): the user keeps none.
        VoucherJobs.click(await(() -> root.findViewById(IdResources.sw_save_card).isShown() ? root.findViewById(IdResources.sw_save_card) : null));
        await(() -> pay.isEnabled() ? true : null);
        VoucherJobs.click(pay);

        // The confirmation shows the order's amount; it is paid with the bank's fee.
        Fragment confirm = shown(sdk, "app.payment.confirm.PaymentConfirmFragment");
        payOn(confirm);

        // The result screen counts down, then the shop gets the paid order: amount
        // + Vietcombank's fee (1,100 + 1.1 %).
        shown(sdk, "wellaren.paymentsdk.result.PaymentResultFragment");
        ResponseObject result = outcome(shop);
        // The finished SDK screen goes, and its redirect countdown with it (it would hand the order on again).
        destroy(sdkScreen);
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

    @Test
    public void aCardTheBankSecuresIsConfirmedOnTheBankPage() throws Exception {
        String orderInfo = "{\"OrderNo\":\"3DS-" + System.nanoTime() + "\",\"Amount\":500000,\"Description\":\"a coat\"}";
        WellarenActivity shop = pay(openShop(), "device-secure-payer", orderInfo, 500000.0, config("secure-payer", 4));

        // International card, Visa, a card of the bank's secured range.
        ActivityController<WellarenPaymentSDKActivity> sdkScreen = sdkScreen(shop);
        WellarenPaymentSDKActivity sdk = sdkScreen.get();
        RecyclerView methodList = methodList(sdk);
        VoucherJobs.click(methodList.getChildAt(0));
        pickFirstBank(methodList);
        View root = shown(sdk, "card.form.CardInputFragment").requireView();
        type(root, IdResources.et_card_number, "4242424242424242");
        type(root, IdResources.et_card_holder_name, "NGUYEN VAN A");
        type(root, IdResources.et_credit_expiry_date, "12/30");
        type(root, IdResources.et_credit_cvv, "123");
        VoucherJobs.click(await(() -> root.findViewById(IdResources.sw_save_card).isShown() ? root.findViewById(IdResources.sw_save_card) : null));
        View pay = root.findViewById(IdResources.btn_next);
        await(() -> pay.isEnabled() ? true : null);
        VoucherJobs.click(pay);
        payOn(shown(sdk, "app.payment.confirm.PaymentConfirmFragment"));

        // The web step shows the bank's page; the user confirms there. (Robolectric's WebView loads
        // nothing: the test goes where the page's form goes and tells the client the page finished.)
        WebView web = shown(sdk, "app.payment.confirm.ConfirmWebFragment").requireView().findViewById(IdResources.web_view);
        String page = await(() -> shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data);
        Matcher form = Pattern.compile("action=\"([^\"]+)\".*name=\"(\\w+)\" value=\"(\\w+)\">Confirm").matcher(page);
        assertTrue(page, form.find());
        String back = form.group(1) + "?" + form.group(2) + "=" + form.group(3);
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(back).build()).execute()) {
            assertEquals(200, r.code());
        }
        shadowOf(web).getWebViewClient().onPageFinished(web, back);

        // Back on the confirm screen the payment goes through: the shop and the server hold it
        // paid, 500,000 + Visa's fee (2,200 + 2.2 %).
        ResponseObject result = outcome(shop);
        destroy(sdkScreen);
        assertEquals(result.getMessage(), 0, result.getCode());
        assertEquals(500000.0 + 2200 + 11000, result.getData().getTotalAmount(), 0.5);
        assertEquals(1, serverOrder(result.getData().getOrderId()).get("Status").getAsInt());
    }
}
