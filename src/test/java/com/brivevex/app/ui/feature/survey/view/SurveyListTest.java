package com.brivevex.app.ui.feature.survey.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.StandIn;

/**
 * Surveys (job 8): the survey dialog lists the open surveys, and a survey opens its web page with
 * the address the server made for the signed-in customer.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyListTest {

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

    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aListedSurveyOpensItsPageForTheCustomer() throws Exception {
        SharedPreferencesUtil.getInstance().putString("access_token", login());
        // the clients are built with the session as it is now, as after the app's sign-in
        com.brivevex.app.ui.AeonApplication.cancelAllRequest();
        com.brivevex.app.network.lifeStyle.LifeStyleApiManager.instance = null;
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SurveyDialogFragment dialog = new SurveyDialogFragment();
        dialog.show(host.getSupportFragmentManager(), SurveyDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.requireView().findViewById(R.id.rvSurvey);
        await(() -> list.findViewHolderForAdapterPosition(0) instanceof SurveyAdapter.SurveyViewHolder);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SurveyWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://mall-portal.example/mobile/survey/51?customer_id=1", next.getStringExtra("SURVEY_URL"));
    }
}
