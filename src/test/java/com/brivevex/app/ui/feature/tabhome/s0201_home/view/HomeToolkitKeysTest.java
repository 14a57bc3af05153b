/*
 * Presses home-tab toolkit keys in chosen malls and checks where each one lands: a page fragment
 * with a built URL, a started activity's intent, a Flutter engine's answer on a method channel,
 * the partner app's view intent, or the game list. Customer identity is checked by asking the
 * server whose profile a token belongs to and comparing that id with the demo login's id. The
 * server is started once before the class, and each test closes the home screen after it.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.screen_ev_charging.view.EvChargingFragment;
import com.brivevex.app.ui.feature.survey.view.SurveyWebViewActivity;
import com.brivevex.app.ui.feature.tab_ecom.EComFragment;
import com.brivevex.app.ui.feature.tabhome.FacilityFlutterActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.WebViewFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.view.HueGameFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import standin.StandIn;

/**
 * Toolkit keys of the home tab that open mini-apps, Flutter screens, the partner app and games
 *, each pressed on the home tab of the signed-in customer's home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeToolkitKeysTest {
    /**
     * A name-based UUID (MD5, version 3) of the given bytes. The same input gives the same UUID on
     * every run, so the tests can match it exactly inside URLs.
     */
    private static final String EXPECTED_UUID = UUID.nameUUIDFromBytes("open-platform:1".getBytes(StandardCharsets.UTF_8)).toString();

    @BeforeClass
    public static void startServer() {
        // Runs once before any test, since every test signs in and calls the server.
        StandIn.ensureStarted();
    }

    /**
     * Row indexes passed to HomeJobs.openHome. The CENTRAL row is the mall whose id the tests
     * below expect to be 1, both in the EV charging URL and in the getMallId answer.
     */
    private static final int CENTRAL = 0, RIVERSIDE = 1, LONG_BIEN = 4, HUE = 8; // the malls' rows in the picker

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** Signs in, picks the mall at that row of the picker and gives the home tab of its home screen. */
    private static HomeFragment openHome(int mall) throws Exception {
        return HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", mall));
    }

    @Test
    public void evChargingOpensTheMiniAppForTheCustomer() throws Exception {
        HomeFragment home = openHome(CENTRAL);
        HomeJobs.tapKey(home, "ev_charing");
        Fragment page = HomeJobs.page(home, EvChargingFragment.class);
        String url = page.requireArguments().getString("PARAM_WEB_VIEW_URL_E_CHARGING");
        // The customer_id value is not matched here, only the URL prefix and the mall id, uuid and
        // locale that follow it.
        assertTrue(url, url.startsWith("https://api.shop.example/mini-app/evercharge?customer_id="));
        assertTrue(url, url.contains("&mall_id=1&uuid=" + EXPECTED_UUID + "&locale="));
    }

    @Test
    public void eRecruitmentOpensTheMallsRecruitmentPageForTheCustomer() throws Exception {
        HomeFragment home = openHome(HUE);
        HomeJobs.tapKey(home, "e_recruitment");
        Intent next = HomeJobs.started(home.requireActivity(), SurveyWebViewActivity.class.getName());
        String url = next.getStringExtra("SURVEY_URL");
        assertTrue(url, url.startsWith("https://hue.shopping-center.example/mobile/tuyen-dung?customer_id="));
        assertTrue(url, url.contains("&uuid=" + EXPECTED_UUID + "&lang="));

        // Builds the survey activity from the very intent the key started, so the WebView check
        // below proves that the screen loads the URL carried in SURVEY_URL.
        SurveyWebViewActivity page = HomeJobs.keep(Robolectric.buildActivity(SurveyWebViewActivity.class, next)).setup().get();
        WebView web = page.findViewById(R.id.wvBannerDetail);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theArGameKeyOpensTheMallsGamePageForTheCustomer() throws Exception {
        HomeFragment home = openHome(LONG_BIEN);
        HomeJobs.tapKey(home, "game_ar_lb");
        Fragment page = HomeJobs.page(home, WebViewFragment.class);
        WebView web = page.requireView().findViewById(R.id.webView);
        // Unlike the other URLs, this one must equal the prefix plus the demo customer's id, with
        // nothing after it.
        assertEquals("https://ar-games.example/frontend/startscene.html?customer_id=" + demoId(),
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void facilityBookingOpensTheBookingScreenOnItsEngine() throws Exception {
        HomeFragment home = openHome(CENTRAL);
        HomeJobs.openKey(home, "facility_booking", FacilityFlutterActivity.class);

        AtomicReference<Object> answer = new AtomicReference<>();
        // Calls the engine cached under facilityEngineId as if Dart had called getMallId on the
        // facility channel. The answer is read right after the call, so the reply must arrive
        // during callFromDart.
        FlutterEngineCache.getInstance().get("facilityEngineId").getDartExecutor()
                .callFromDart("com.amvn.facility", new MethodCall("getMallId", null), answerInto(answer));
        assertEquals(1, answer.get());
    }

    @Test
    public void theOnlineShopAsksTheAppForTheSignedInCustomer() throws Exception {
        // Opening the home screen is enough; no key is pressed, because the online shop's engine
        // is asked directly.
        openHome(CENTRAL);
        AtomicReference<Object> answer = new AtomicReference<>();
        AeonApplication.flutterEngine.getDartExecutor()
                .callFromDart("com.ecom.amvn", new MethodCall("getAccessToken", null), answerInto(answer));
        // The access token handed to Dart must belong to the demo customer, and the app must also
        // have sent login data to Dart on the shop channel.
        assertEquals(demoId(), customerOf((String) answer.get()));
        assertTrue(AeonApplication.flutterEngine.getDartExecutor().sentToDart.contains("com.ecom.amvn/sendLoginData"));
    }

    @Test
    public void beforeItsLaunchTheOnlineShopKeyOpensTheShopOnlyForAListedAccount() throws Exception {
        // Riverside has not launched its online shop; friend@ is on the stand-in's list of early accounts.
        HomeFragment listed = HomeJobs.homeTab(HomeJobs.openHome("friend@shop.example", "Friend@1234", RIVERSIDE));
        HomeJobs.tapKey(listed, "ecommerce");
        HomeJobs.page(listed, EComFragment.class);
        // The first home is closed before the other account signs in, so the second half starts
        // from a new home screen.
        HomeJobs.closeHome();

        HomeFragment other = openHome(RIVERSIDE);
        HomeJobs.tapKey(other, "ecommerce");
        // The other account gets a dialog with the coming-soon image instead of the shop. The
        // content frame must then not hold EComFragment.
        VoucherJobs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ivComingSoon) != null);
        assertFalse(other.getChildFragmentManager().findFragmentById(R.id.flContent) instanceof EComFragment);
    }

    @Test
    public void thePartnerKeyOpensThePartnerAppWithTheCustomersToken() throws Exception {
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.ftcjsc.aeonvn.sportivemall";
        // Registers a package under the partner's package name in Robolectric's package manager,
        // so the key finds the partner app installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(partner);
        HomeFragment home = openHome(CENTRAL);
        HomeJobs.tapKey(home, "sportive_mall");
        Intent next = HomeJobs.started(home.requireActivity(), Intent.ACTION_VIEW);
        assertTrue(next.getDataString(), next.getDataString().startsWith("sportivemall://app?am-id="));
        // The token in the deep link must resolve to the demo customer, which shows that the link
        // carries the signed-in customer's token.
        assertEquals(next.getDataString(), demoId(), customerOf(next.getData().getQueryParameter("token")));
    }

    @Test
    public void aGameOfTheGameTabListsItsLuckyDrawCampaigns() throws Exception {
        HomeFragment home = openHome(HUE);
        HomeJobs.tapKey(home, "game");
        RecyclerView games = HomeJobs.page(home, HueGameFragment.class).requireView().findViewById(R.id.rvGame);
        // Waits for exactly two rows before asserting, since the list fills after the games load.
        VoucherJobs.await(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == 2);
        assertEquals(2, games.getAdapter().getItemCount());

        VoucherJobs.click(VoucherJobs.row(games, 0));
        // The campaign list opens as a fragment tagged DialogListCampLuckyFragment in the
        // activity's fragment manager, not in the home fragment's, so it is looked up there.
        VoucherJobs.await(() -> home.requireActivity().getSupportFragmentManager().findFragmentByTag("DialogListCampLuckyFragment") != null);
        Fragment campaigns = home.requireActivity().getSupportFragmentManager().findFragmentByTag("DialogListCampLuckyFragment");
        assertNotNull(campaigns);
        RecyclerView list = campaigns.requireView().findViewById(R.id.rvListCampaign);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The demo customer's id, as the stand-in's login answer gives it. */
    private static int demoId() throws Exception {
        // Signs in again on every call and reads the profile id from the login answer.
        return VoucherJobs.login("demo@shop.example", "Demo@1234").getAsJsonObject("profile").get("id").getAsInt();
    }

    /** The id of the customer the stand-in takes the token for (its customer details), or 0 for none. */
    private static int customerOf(String token) throws Exception {
        com.google.gson.JsonObject data = VoucherJobs.call("GET", "api/customers/details", null, token).getAsJsonObject("data");
        // A token the server does not know gives no data, so the result is 0, which fails any
        // comparison with a real customer id.
        return data == null ? 0 : data.getAsJsonObject("profile").get("id").getAsInt();
    }

    /**
     * Stores whatever comes back: the success result, the error code, or the string
     * notImplemented. One assertion on the value then tells which path was taken.
     */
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
