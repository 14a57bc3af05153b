package com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.redeem.model.PointSystemVoucher;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.StandIn;

/**
 * Redeem vouchers with coins (job 5): the list of the selected mall's coin vouchers loads from the
 * loyalty server, and the "less than 100 coins" filter keeps only the cheap one.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCoinVoucherListTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    private static String login() throws Exception {
        Request request = new Request.Builder().url("https://api.shop.example/api/login")
                .post(RequestBody.create("{\"email\":\"demo@shop.example\",\"password\":\"Demo@1234\"}",
                        MediaType.parse("application/json")))
                .build();
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("access_token").getAsString();
        }
    }

    private static List<PointSystemVoucher> awaitList(ExchangeCoinViewModel viewModel) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (viewModel.getActionEvent().getValue() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.getVouchersLiveData().getValue();
    }

    @Test
    public void theMallsCoinVouchersLoadAndTheCheapFilterKeepsOne() throws Exception {
        SharedPreferencesUtil.getInstance().putString("access_token", login());
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":1}");

        ExchangeCoinViewModel all = new ExchangeCoinViewModel();
        all.loadVouchers();
        List<PointSystemVoucher> vouchers = awaitList(all);
        assertEquals(3, vouchers.size());

        ExchangeCoinViewModel cheap = new ExchangeCoinViewModel();
        cheap.getSelectedFilterIndex().setValue(1);
        cheap.loadVouchers();
        List<PointSystemVoucher> filtered = awaitList(cheap);
        assertEquals(1, filtered.size());
        assertEquals(80, filtered.get(0).getCost_in_point());
    }
}
