package com.brivevex.app.ui.feature.tabhome.s0201_home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.screen_ev_charging.view.EvChargingFragment;
import com.brivevex.app.ui.feature.survey.view.SurveyWebViewActivity;
import com.brivevex.app.ui.feature.tabhome.FacilityFlutterActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.WebViewFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.view.HueGameFragment;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import standin.StandIn;

/**
 * Toolkit keys of the home tab that open mini-apps, Flutter screens, the partner app and games
 * (jobs 8 to 13), each pressed on the home tab of the signed-in customer's home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeToolkitKeysTest {
    private static final String EXPECTED_UUID = UUID.nameUUIDFromBytes("open-platform:1".getBytes(StandardCharsets.UTF_8)).toString();

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    /** Signs in, opens the home screen of the given mall and gives its home tab. */
    private static HomeFragment openHome(int mallId) throws Exception {
        VoucherJobs.signInDemo();
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":" + mallId + ",\"web_url\":\"central.malls.example\"}");
        SharedPreferencesUtil.getInstance().putString("mall_url", "central.malls.example");
        // the mall's details (e-commerce or not), as the mall choice keeps them
        JsonObject detail = VoucherJobs.call("GET", "api/malls/" + mallId, null, null);
        if (detail.has("data")) SharedPreferencesUtil.getInstance().putString("mall_detail", detail.get("data").toString());
        HomeFragment home = HomeJobs.homeTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
        assertNotNull("the home tab did not open", home);
        return home;
    }

    @Test
    public void evChargingOpensTheMiniAppForTheCustomer() throws Exception {
        HomeFragment home = openHome(1);
        home.handleToolkitFunction("ev_charing", 1, "EV charging");
        VoucherJobs.await(() -> home.getChildFragmentManager().findFragmentById(R.id.flContent) instanceof EvChargingFragment);
        Fragment page = home.getChildFragmentManager().findFragmentById(R.id.flContent);
        String url = page.requireArguments().getString("PARAM_WEB_VIEW_URL_E_CHARGING");
        assertTrue(url, url.startsWith("https://api.shop.example/mini-app/evercharge?customer_id="));
        assertTrue(url, url.contains("&mall_id=1&uuid=" + EXPECTED_UUID + "&locale="));
    }

    @Test
    public void eRecruitmentOpensTheMallsRecruitmentPageForTheCustomer() throws Exception {
        HomeFragment home = openHome(21);
        home.handleToolkitFunction("e_recruitment", 1, "Recruitment");
        AtomicReference<Intent> next = new AtomicReference<>();
        VoucherJobs.await(() -> {
            Intent started = shadowOf(home.requireActivity()).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && SurveyWebViewActivity.class.getName().equals(started.getComponent().getClassName())) {
                next.set(started);
            }
            return next.get() != null;
        });
        assertNotNull("the recruitment page did not open", next.get());
        String url = next.get().getStringExtra("SURVEY_URL");
        assertTrue(url, url.startsWith("https://hue.shopping-center.example/mobile/tuyen-dung?customer_id="));
        assertTrue(url, url.contains("&uuid=" + EXPECTED_UUID + "&lang="));

        SurveyWebViewActivity page = Robolectric.buildActivity(SurveyWebViewActivity.class, next.get()).setup().get();
        WebView web = page.findViewById(R.id.wvBannerDetail);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theArGameKeyOpensTheMallsGamePageForTheCustomer() throws Exception {
        HomeFragment home = openHome(20);
        home.handleToolkitFunction("game_ar_lb", 1, "AR game");
        VoucherJobs.await(() -> home.getChildFragmentManager().findFragmentById(R.id.flContent) instanceof WebViewFragment);
        Fragment page = home.getChildFragmentManager().findFragmentById(R.id.flContent);
        int userId = SharedPreferencesUtil.getInstance().preferences.getInt("user_id", 0);
        WebView web = page.requireView().findViewById(R.id.webView);
        assertEquals("https://ar-games.example/frontend/startscene.html?customer_id=" + userId,
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void facilityBookingOpensTheBookingScreenOnItsEngine() throws Exception {
        HomeFragment home = openHome(1);
        home.handleToolkitFunction("facility_booking", 1, "Facility booking");
        Intent next = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(FacilityFlutterActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(FacilityFlutterActivity.class, next).setup();

        AtomicReference<Object> answer = new AtomicReference<>();
        FlutterEngineCache.getInstance().get("facilityEngineId").getDartExecutor()
                .callFromDart("com.amvn.facility", new MethodCall("getMallId", null), answerInto(answer));
        assertEquals(1, answer.get());
    }

    @Test
    public void theOnlineShopAsksTheAppForTheSignedInCustomer() throws Exception {
        openHome(1);
        AtomicReference<Object> answer = new AtomicReference<>();
        AeonApplication.flutterEngine.getDartExecutor()
                .callFromDart("com.ecom.amvn", new MethodCall("getAccessToken", null), answerInto(answer));
        assertEquals(SharedPreferencesUtil.getInstance().preferences.getString("access_token", null), answer.get());
        assertTrue(AeonApplication.flutterEngine.getDartExecutor().sentToDart.contains("com.ecom.amvn/sendLoginData"));
    }

    @Test
    public void thePartnerKeyOpensThePartnerAppWithTheCustomersToken() throws Exception {
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.ftcjsc.aeonvn.sportivemall";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(partner);
        HomeFragment home = openHome(1);
        home.handleToolkitFunction("sportive_mall", 1, "Sportive mall");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        assertTrue(next.getDataString(), next.getDataString().startsWith("sportivemall://app?am-id="));
        assertTrue(next.getDataString(), next.getDataString().endsWith("&token=" + token));
    }

    @Test
    public void aGameOfTheGameTabListsItsLuckyDrawCampaigns() throws Exception {
        HomeFragment home = openHome(21);
        home.handleToolkitFunction("game", 1, "Games");
        VoucherJobs.await(() -> home.getChildFragmentManager().findFragmentById(R.id.flContent) instanceof HueGameFragment);
        RecyclerView games = home.getChildFragmentManager().findFragmentById(R.id.flContent).requireView().findViewById(R.id.rvGame);
        VoucherJobs.await(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == 2);
        assertEquals(2, games.getAdapter().getItemCount());

        games.measure(0, 0);
        games.layout(0, 0, 1080, 1600);
        games.findViewHolderForAdapterPosition(0).itemView.performClick();
        VoucherJobs.await(() -> home.requireActivity().getSupportFragmentManager().findFragmentByTag("DialogListCampLuckyFragment") != null);
        Fragment campaigns = home.requireActivity().getSupportFragmentManager().findFragmentByTag("DialogListCampLuckyFragment");
        assertNotNull(campaigns);
        RecyclerView list = campaigns.requireView().findViewById(R.id.rvListCampaign);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static MethodChannel.Result answerInto(AtomicReference<Object> answer) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer.set(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer.set(errorCode);
            }

            @Override
            public void notImplemented() {
                answer.set("notImplemented");
            }
        };
    }
}
