package com.example.flutter_wellaren_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.wellaren.paymentsdk.PaymentJobs.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.flutter.embedding.engine.dart.DartExecutor;

import vn.wellaren.paymentsdk.PaymentJobs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The shop tab pays an order through the payment SDK: the shop's Flutter code calls "pay" on the
 * plugin's channel, HomeActivity starts WellarenActivity for request 999 with the WELLAREN_*
 * extras, the SDK (initialized with the bridge's merchant) opens the order on the payment server
 * with the signed order, and the outcome comes back to the shop through HomeActivity's
 * wellarenPayResult.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterWellarenSdkPluginTest {
    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void payFromTheShopTabReturnsTheOrderToTheShop() throws Exception {
        // Mall 1 runs the online shop, so the home screen has the shop tab.
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        MemberCardJobs.tapTab(home, HomeActivity.POSITION_TAB_SPECIAL);
        await(() -> home.eComFragment != null && home.eComFragment.getView() != null ? true : null);

        DartExecutor dart = AeonApplication.flutterEngine.getDartExecutor();
        List<Object> payResults = new ArrayList<>();
        dart.setDartHandler("com.ecom.amvn", (call, result) -> {
            if ("wellarenPayResult".equals(call.method)) payResults.add(call.arguments);
            result.success(null);
        });

        String orderInfo = "{\"OrderNo\":\"SO-" + System.nanoTime() + "\",\"Amount\":250000,\"Description\":\"2 shirts\"}";
        // Pay by bank transfer (method value 512; chosen alone, the SDK hands the opened order back), in English.
        JsonObject config = new JsonObject();
        config.addProperty("Language", 1);
        config.addProperty("UserId", "shopper-1");
        config.addProperty("PaymentMethod", "512");
        PaymentJobs.callPay(orderInfo, 250000.0, config);

        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(999, started.requestCode);
        assertEquals(WellarenActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(orderInfo, JsonParser.parseString(started.intent.getStringExtra("WELLAREN_ORDER_RESPONSE")).getAsJsonObject().get("OrderInfo").getAsString());
        assertEquals(250000.0, started.intent.getDoubleExtra("WELLAREN_CASH_AMOUNT", 0), 0);

        // The device's id, which the SDK sends with its token lookup (Robolectric's device has none).
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ANDROID_ID, "device-shopper-1");
        // The SDK ignores a pay within 1.5 s of its last one (its double-tap guard; an SDK test run before this one in the same JVM leaves its time at a few seconds).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Activity sdk = HomeJobs.keep(Robolectric.buildActivity(WellarenActivity.class, started.intent)).setup().get();
        await(() -> sdk.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(sdk).getResultCode());
        Intent outcome = shadowOf(sdk).getResultIntent();
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, outcome);

        Object sent = await(() -> payResults.isEmpty() ? null : payResults.get(0));
        Map<?, ?> map = (Map<?, ?>) sent;
        JsonObject data = JsonParser.parseString((String) map.get("Data")).getAsJsonObject().getAsJsonObject("data");
        // The order the payment server opened for the signed order: its id and amount.
        String orderId = data.get("orderId").getAsString();
        assertTrue(orderId, !orderId.isEmpty());
        assertEquals("PC" + orderId, data.get("paymentCode").getAsString());
        assertEquals(250000.0, data.get("totalAmount").getAsDouble(), 0);
        assertEquals(512, data.get("paymentMethod").getAsInt());
    }
}
