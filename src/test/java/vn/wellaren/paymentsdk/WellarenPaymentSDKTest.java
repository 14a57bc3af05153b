package vn.wellaren.paymentsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.wellaren.paymentsdk.PaymentJobs.MERCHANT;
import static vn.wellaren.paymentsdk.PaymentJobs.await;
import static vn.wellaren.paymentsdk.PaymentJobs.shop;

import android.app.Application;

import com.example.flutter_wellaren_sdk.common.Converter;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

import vn.wellaren.WellarenSdk;
import vn.wellaren.paymentsdk.data.model.PaymentOption;
import vn.wellaren.paymentsdk.data.model.PaymentToken;
import vn.wellaren.paymentsdk.data.model.ResponseObject;

/**
 * The payment SDK's own entry (WellarenPaymentSDK's companion) against the stand-in payment
 * server: initialized with the manifest's merchant its signed calls are accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class WellarenPaymentSDKTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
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
        // The device's id, which the SDK sends with its token lookup (Robolectric's device has none).
        WellarenPaymentSDK.getPaymentTokens(shop("device-card-payer"), PaymentOption.newBuilder().withUserId("init-user").build(), new OnPaymentTokenListener() {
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
