package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_enter_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.StandIn;

/**
 * Smart parking (job 7): once the user has made a QR code with a passcode, typing that passcode
 * shows the QR code and a wrong one shows the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartParkingPasscodeTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    private static String post(String url, String token, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(url)
                .post(RequestBody.create(json, MediaType.parse("application/json")));
        if (token != null) b.header("Authorization", "Bearer " + token);
        try (okhttp3.Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    private static Object await(EnterCodeViewModel viewModel) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (viewModel.actionEvent.getValue() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return viewModel.actionEvent.getValue();
    }

    @Test
    public void theRightPasscodeShowsTheQrCodeAndAWrongOneIsRefused() throws Exception {
        String login = post("https://api.shop.example/api/login", null,
                "{\"email\":\"demo@shop.example\",\"password\":\"Demo@1234\"}");
        String token = JsonParser.parseString(login).getAsJsonObject()
                .getAsJsonObject("data").get("access_token").getAsString();
        post("https://api.shopping-mall.example/api/lifestyles/customer-qr", token,
                "{\"passcode\":\"2468\",\"repasscode\":\"2468\"}");
        SharedPreferencesUtil.getInstance().putString("access_token", token);

        EnterCodeViewModel viewModel = new EnterCodeViewModel();
        viewModel.fetchCustomerQr("2468");
        Object shown = await(viewModel);
        assertTrue(shown instanceof EnterCodeActionState.QrCodeSuccess);
        assertNotNull(((EnterCodeActionState.QrCodeSuccess) shown).parkingStatus.getQrCode());
        assertEquals("0", ((EnterCodeActionState.QrCodeSuccess) shown).parkingStatus.getStatus());

        EnterCodeViewModel again = new EnterCodeViewModel();
        again.fetchCustomerQr("1111");
        Object refused = await(again);
        assertTrue(refused instanceof EnterCodeActionState.Failure);
    }
}
