package vn.wellaren.paymentsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.wellaren.paymentsdk.PaymentJobs.await;
import static vn.wellaren.paymentsdk.PaymentJobs.call;
import static vn.wellaren.paymentsdk.PaymentJobs.destroy;
import static vn.wellaren.paymentsdk.PaymentJobs.initialize;
import static vn.wellaren.paymentsdk.PaymentJobs.methodList;
import static vn.wellaren.paymentsdk.PaymentJobs.sdkScreen;
import static vn.wellaren.paymentsdk.PaymentJobs.shop;
import static vn.wellaren.paymentsdk.PaymentJobs.shown;
import static vn.wellaren.paymentsdk.PaymentJobs.sign;
import static vn.wellaren.paymentsdk.PaymentJobs.type;
import static vn.wellaren.paymentsdk.PaymentJobs.payOn;
import static vn.wellaren.paymentsdk.PaymentJobs.pickFirstBank;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.IdResources;
import app.payment.StringIds;

import com.brivevex.app.R;
import com.example.flutter_wellaren_sdk.data.OrderData;
import com.google.gson.JsonObject;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandIn;

import vn.wellaren.model.Language;
import vn.wellaren.paymentsdk.data.model.PaymentMethod;
import vn.wellaren.paymentsdk.data.model.PaymentOption;
import vn.wellaren.paymentsdk.data.model.ResponseObject;
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;

/**
 * The payment SDK's own entry (WellarenPaymentSDK's companion) against the stand-in payment
 * server: initialized with the manifest's merchant its signed calls are accepted; an order paid by
 * a domestic card goes through the method list, the card form, the confirmation with the bank's fee
 * and the result, and the merchant's listener gets the paid order; a card its bank secures (3-D
 * Secure) goes through the bank's page in the SDK's web step to the same result.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    /** The order as the payment server holds it (its signed order-info call, as the SDK makes it). */
    private static JsonObject serverOrder(String orderId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("OrderID", orderId);
        return call("sdk/order-info", body);
    }

    @Test
    public void payAnOrderByDomesticCard() throws Exception {
        initialize();
        // The device's id, which the SDK sends with its token lookup (Robolectric's device has none).
        AppCompatActivity shop = shop("device-card-payer");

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
        ActivityController<WellarenPaymentSDKActivity> sdkScreen = sdkScreen(shop);
        WellarenPaymentSDKActivity sdk = sdkScreen.get();
        RecyclerView methodList = methodList(sdk);
        methodList.getChildAt(0).performClick();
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
        root.findViewById(IdResources.sw_save_card).performClick();
        await(() -> pay.isEnabled() ? true : null);
        pay.performClick();

        // The confirmation shows the order's amount; it is paid with the bank's fee.
        Fragment confirm = shown(sdk, "app.payment.confirm.PaymentConfirmFragment");
        payOn(confirm);

        // The result screen counts down, then the merchant's listener gets the paid order: amount
        // + Vietcombank's fee (1,100 + 1.1 %).
        shown(sdk, "wellaren.paymentsdk.result.PaymentResultFragment");
        ResponseObject result = await(() -> results.isEmpty() ? null : results.get(0));
        // The SDK holds the listener weakly: the shop keeps it until the result comes.
        Reference.reachabilityFence(listener);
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
        initialize();
        AppCompatActivity shop = shop("device-secure-payer");
        String orderInfo = "{\"OrderNo\":\"3DS-" + System.nanoTime() + "\",\"Amount\":500000,\"Description\":\"a coat\"}";
        PaymentOption option = PaymentOption.newBuilder().withStyleResId(R.style.WellarenSdkTheme_Blue)
                .withLanguage(Language.ENGLISH).withUserId("secure-payer").withSupportedPaymentMethods(PaymentMethod.get(4)).build();
        List<ResponseObject> results = new ArrayList<>();
        OnWellarenPaymentCompleteListener listener = (groupType, data) -> results.add(data);
        WellarenPaymentSDK.pay(shop, new OrderData(sign(orderInfo), orderInfo, 500000.0), option, listener);

        // International card, Visa, a card of the bank's secured range.
        ActivityController<WellarenPaymentSDKActivity> sdkScreen = sdkScreen(shop);
        WellarenPaymentSDKActivity sdk = sdkScreen.get();
        RecyclerView methodList = methodList(sdk);
        methodList.getChildAt(0).performClick();
        pickFirstBank(methodList);
        View root = shown(sdk, "card.form.CardInputFragment").requireView();
        type(root, IdResources.et_card_number, "4242424242424242");
        type(root, IdResources.et_card_holder_name, "NGUYEN VAN A");
        type(root, IdResources.et_credit_expiry_date, "12/30");
        type(root, IdResources.et_credit_cvv, "123");
        root.findViewById(IdResources.sw_save_card).performClick();
        View pay = root.findViewById(IdResources.btn_next);
        await(() -> pay.isEnabled() ? true : null);
        pay.performClick();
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

        // Back on the confirm screen the payment goes through: the listener and the server hold it
        // paid, 500,000 + Visa's fee (2,200 + 2.2 %).
        ResponseObject result = await(() -> results.isEmpty() ? null : results.get(0));
        Reference.reachabilityFence(listener);
        destroy(sdkScreen);
        assertEquals(result.getMessage(), 0, result.getCode());
        assertEquals(500000.0 + 2200 + 11000, result.getData().getTotalAmount(), 0.5);
        assertEquals(1, serverOrder(result.getData().getOrderId()).get("Status").getAsInt());
    }
}
