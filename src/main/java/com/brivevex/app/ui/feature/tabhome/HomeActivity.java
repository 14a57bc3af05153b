/*
 * Hosts the app's five-tab home screen: a ViewPager of tab fragments driven by a TabLayout, a
 * bridge to a Flutter e-commerce module over a MethodChannel, and the routing of deeplinks, push
 * intents and in-app broadcasts to tabs, dialogs and detail activities. onCreate checks the stored
 * mall, decides whether to show the introduction, registers receivers and starts observing
 * HomeViewModel. The tabs are only built when the view model emits FetchEmailComplete, which runs
 * setUiEcom, setupComponent and handleDeeplink in that order. Tab changes go through the static
 * changeTab, which selects a tab so onTabSelected can gate it on login, loaded data and membership
 * state, reverting to currentTab when refused. Deeplink work waits for HomeFragment's init
 * callback and, if needed, for the view model's data-loaded event before acting.
 */
package com.brivevex.app.ui.feature.tabhome;

import app.account.devicetoken.GsonHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.TrackingScreen;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.base.ContainerFragment;
import com.brivevex.app.ui.base.OnBackPressListener;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.base.dialog.ConfirmStayLoggedInDialog;
import com.brivevex.app.ui.base.dialog.NoticeDialogListener;
import com.brivevex.app.ui.base.dialog.VoucherDialog;
import com.brivevex.app.ui.feature.eventDetail.EventDetailActivity;
import com.brivevex.app.ui.feature.floormap.view.FloorMapFragment;
import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.custom.CongratulationDialog;
import com.brivevex.app.ui.feature.lifeStype.event.HomeLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.events.details.DetailEventLifeStyleActivity;
import com.brivevex.app.ui.feature.point_system.register_member.phone_update_and_join_member.PhoneUpdateAndJoinMemberActivity;
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity;
import com.brivevex.app.ui.feature.redeem.memberShip.TerminalMembershipSuccessDialog;
import com.brivevex.app.ui.feature.s0101_login.objects.LoginResponseAPIObject;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_evoucher.view.CampaignInfoActivity;
import com.brivevex.app.ui.feature.screen_notification.view.HtmlContentNotiDetailActivity;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.screen_select_location.IMallService;
import com.brivevex.app.ui.feature.screen_select_location.model.ConfigMallObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailObj;
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;
import com.brivevex.app.ui.feature.survey.view.SurveyDialogFragment;
import com.brivevex.app.ui.feature.tab_ecom.EComFragment;
import com.brivevex.app.ui.feature.tabhome.evoucher.DialogNotice;
import com.brivevex.app.ui.feature.tabhome.evoucher.VoucherFragment;
import com.brivevex.app.ui.feature.tabhome.games.GamesActivity;
import com.brivevex.app.ui.feature.tabhome.introduction.object.IntroductionObj;
import com.brivevex.app.ui.feature.tabhome.introduction.view.IntroductionFragment;
import com.brivevex.app.ui.feature.tabhome.introduction.view.OnItemIntroClick;
import com.brivevex.app.ui.feature.tabhome.parking.ParkingAndMapFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.view.EventFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.DialogListCampLuckyFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.home_fragment.WeatherData;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.view.HueGameFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.NewsDetailActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news_event.NewsEventFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.PromotionDetailActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.PromotionFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit.SubToolkitFragment;
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.EditProfileFragment;
import com.brivevex.app.ui.feature.tabmore.view.gift_code.objects.CheckGiftCodeObj;
import com.brivevex.app.ui.feature.tabmore.view.gift_code.objects.CheckGiftCodeResponseObj;
import com.brivevex.app.ui.feature.tabmore.view.gift_code.service.IGiftCodeService;
import com.brivevex.app.ui.feature.tabstores.listservices.view.ServiceFragment;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.ListStoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StoreContract;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StorePresenter;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreDetailActivity;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreFragment;
import com.brivevex.app.ui.feature.treegame.services.NotiGamePresenter;
import com.brivevex.app.ui.feature.wificonnect.ConnectWifiActivity;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import eu.torlerel.spacetablayout.NonSwipeableViewPager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements OnItemIntroClick, StoreContract.Store_View, NoticeDialogListener, VoucherDialog.VoucherDialogListener {
    /**
     * Fragment tag under which showPopup shows the first-purchase VoucherDialog.
     */
    public static final String TAG_DIALOG = "dialog_success";
    public static final int POSITION_TAB_HOME = 0;
    /**
     * Not final: setUiEcom sets this to 2 and POSITION_TAB_MEMBER_CARD to 1 for e-commerce malls,
     * and to 1 and 2 otherwise, matching the page order setupComponent builds, so code that reads
     * either value before setUiEcom has run sees the non-e-commerce layout.
     */
    public static int POSITION_TAB_SPECIAL = 1;
    public static int POSITION_TAB_MEMBER_CARD = 2;
    public static final int POSITION_TAB_VOUCHER = 3;
    public static final int POSITION_TAB_PROFILE = 4;
    /**
     * Static so the static helpers changeTab, showTabLayout, hideTabLayout, changeTabProfile and
     * getCurrentTabPosition can reach it. It stays null until setupComponent assigns it; changeTab
     * and changeTabProfile swallow the resulting exception, so tab changes requested before then
     * have no effect.
     */
    private static TabLayout tabLayout;
    /**
     * The floating button over the middle of the bar, assigned in onCreate; setUiEcom swaps its
     * image between the e-commerce and member-card icons, and its click handler opens whichever
     * page sits behind it.
     */
    private static AppCompatImageView icMemberBottom;

    private IMallService mallService;
    private Call<MallApiObj> apiObjCall;

    private HomeViewModel mViewModel;
    private static final String KEY_ACTION = "action";
    /**
     * Language code used by handleDeeplink to look up a language-specific source id parameter;
     * filled in onCreate from lang_code, then language_key, then the device language.
     */
    private String language;

    /**
     * onActivityResult forwards a result with this request code, RESULT_OK and non-null data to
     * wellarenPayResult; the two keys below name the extras that method reads.
     */
    final int WELLAREN_REQUEST_CODE = 999;
    final String INTENT_GROUP_TYPE = "WELLAREN_GROUP_TYPE";
    final String INTENT_RESPONSE_OBJECCT = "WELLAREN_RESPONSE_OBJECT";
    public static final String IS_TENANT_JOINS_PROGRAM = "IS_TENANT_JOINS_PROGRAM";
    public static final int START_SEARCH_STORE = 37701;
    public static final int REQUEST_CODE = 300;
    /**
     * Broadcast actions handled by broadcastRegisterMemberReceiver: the first refreshes customer
     * info with false, the done action with true.
     */
    public static final String REGISTER_MEMBER_SHIP = "REGISTER_MEMBER_SHIP";
    public static final String REGISTER_MEMBER_SHIP_DONE = "REGISTER_MEMBER_SHIP_DONE";
    public static final String ACTION_OPEN_PROFILE_EDIT_EKYC = "open_edit_profile";
    /**
     * Null until flutterMethodChannelHandler creates it; every method here that calls into Flutter
     * returns early while it is null.
     */
    MethodChannel channel;
    public EComFragment eComFragment;
    public NonSwipeableViewPager viewPager;
    ProfileFragment profileFragment;
    ImageView mIvHasGift;
    /**
     * Format of the stored DAY_CHECK_NOT_SHOW_INTRO day; onCreate also formats and reparses today
     * with it to drop the time of day, so the intro check compares midnight to midnight.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    /**
     * Profile passed by the caller as the USER_PROFILE serializable extra; null when the intent
     * has none.
     */
    public LoginResponseAPIObject mLoginResponseAPIObject = null;
    /**
     * Pages of the ViewPager, built by setupComponent so that each index equals its tab position;
     * the voucher helpers index it directly with POSITION_TAB_VOUCHER.
     */
    public List<Fragment> fragmentList;
    private HomeFragment homeFragment;
    private List<MallData> mallData = new ArrayList<>();
    private GAManager gaManager;
    /**
     * Back presses counted on the home page; onBackPressed finishes at two, and onPageSelected
     * resets it whenever a page other than 0 is shown.
     */
    private int pressBackCounter = 0;
    /**
     * Reusable intent for DialogUpdateProfile, built in onCreate with the is_login_social flag;
     * started whenever the profile still needs updating, from onCreate, the CustomerMeSuccess
     * state, the home page and tab selection.
     */
    private Intent intentProfile;
    /**
     * Bottom bar config from the OnSetConfig state; replaced only when the new list is non-empty,
     * so an empty update keeps the previous entries.
     */
    List<ToolkitConfigObj> listBottomBar = new ArrayList<>();

    public WeatherData weatherData;
    /**
     * True when neither a province nor a ward is stored; while true, a signed-in user does not get
     * the introduction dialog in onCreate.
     */
    private boolean isShowUpdateAddress;
    /**
     * Set by openLoyaltyRegister when Flutter asks for loyalty registration and cleared by its
     * refreshStatusRegister call; while set, registration opens through activityResultLauncher and
     * sendLoginData also calls finishRegisterLoyalty.
     */
    private boolean isEcommerce = false;
    ImageView badgeNotification;
    ImageView badgeRedemption;
    /**
     * Kept so the VoucherDialogListener onClick callback can dismiss the dialog showPopup opened.
     */
    private VoucherDialog mVoucherDialog;
    /**
     * Last tab onTabSelected accepted; it is the revert target whenever a selection is refused,
     * and onResume, handleCustomerInformation and onRestoreInstanceState read it.
     */
    private int currentTab = 0;

    public HomeActivity() {
    }

    /**
     * Registered as a field initializer, which satisfies the rule that result launchers be
     * registered before the activity starts; the RegisterMember and PhoneUpdateAndJoinMember
     * screens report back through it.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleActivityResult);

    /**
     * Result code 2 tells Flutter loyalty registration finished and 3 that the phone update
     * finished; any other code, including a cancel, is ignored.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == 2) {
            finishRegisterLoyalty();
        } else if (result.getResultCode() == 3) {
            finishUpdatePhone();
        }

    }

    @Override
    public int getContentView() {
        return R.layout.activity_s0300_home;

    }

    /**
     * Selects the profile tab, then waits for the next global layout so the profile page is laid
     * out before action runs. The listener removes itself first, so the action runs once; with no
     * tab at that position, or before tabLayout exists, nothing happens.
     */
    public static void changeTabProfile(Runnable action) {
        try {
            TabLayout.Tab tab = tabLayout.getTabAt(POSITION_TAB_PROFILE);
            if (tab != null) {
                tab.select();
                tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (action != null) {
                            action.run();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        mViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mIvHasGift = findViewById(R.id.ivHasGift);
        badgeNotification = findViewById(R.id.badge_notification);
        badgeRedemption = findViewById(R.id.badge_redemption);
        icMemberBottom = findViewById(R.id.icMemberBottom);

        // Shows the top-review congratulation when the launch intent carries that action;
        // onNewIntent handles the same action when the activity is already running.
        handleTopReview(getIntent());

        mViewModel.checkDemoAccountId();

        // With an e-commerce mall the button opens POSITION_TAB_SPECIAL, which setUiEcom has set
        // to the EC page, and tells Flutter its home page is visible; otherwise it opens the
        // member card tab and tells Flutter the EC page is hidden. Nothing happens while the
        // activity is finishing.
        icMemberBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFinishing()) {
                    if (MallConfigs.getInstance().isEcommerce()) {
                        changeTab(POSITION_TAB_SPECIAL);
                        checkECHomePage();
                        notifyEcomPage(true);
                    } else {
                        changeTab(POSITION_TAB_MEMBER_CARD);
                        notifyEcomPage(false);
                    }
                }
            }
        });

        // The mall list request starts before the selected-mall check below, and its result is
        // saved as list_mall.
        getListMall();
        String selectedMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");
        // Without a selected mall the session is dropped: auto-login and the access token are
        // removed, login opens and this activity finishes. The return skips everything below,
        // including receiver registration and the view model observers.
        if ("".equalsIgnoreCase(selectedMall)) {
            SharedPreferencesUtil.getInstance().remove("preference_auto_login");
            SharedPreferencesUtil.getInstance().remove("access_token");
            Intent intentLogin = new Intent();
            intentLogin.setClass(this, LoginActivity.class);
            startActivity(intentLogin);
            finish();
            return;
        }

        String provinceId = SharedPreferencesUtil.getInstance().preferences.getString("province_id", null);
        String wardId = SharedPreferencesUtil.getInstance().preferences.getString("ward_id", null);
        // A stored literal "null" string counts as no value, here and in
        // handleCheckUpdateProfileWithSocialLogin.
        if (provinceId != null && provinceId.equals("null")) {
            provinceId = null;
        }

        if (wardId != null && wardId.equals("null")) {
            wardId = null;
        }

        isShowUpdateAddress = true;
        if (provinceId != null || wardId != null) {
            isShowUpdateAddress = false;
        }

        changeStatusColor(R.color.white);

        String last_intro = SharedPreferencesUtil.getInstance().preferences.getString("DAY_CHECK_NOT_SHOW_INTRO", null);

        // One-shot flag: it is read and reset to false right away, so only the launch that follows
        // a push sees it, and that launch skips the introduction.
        final boolean fromPush = SharedPreferencesUtil.getInstance().preferences.getBoolean("home_frome_push", false);

        SharedPreferencesUtil.getInstance().saveBoolean("home_frome_push", false);

        // The introduction is considered only on a fresh start; after recreation
        // savedInstanceState is non-null and the dialog is not shown again.
        if (savedInstanceState == null) {
            // With a stored day the intro returns only after more than three whole days: a stored
            // day four days before today gives 4 and shows it, three days gives 3 and does not. It
            // also needs no push launch and a known address.
            if (last_intro != null && !"".equals(last_intro)) {
                Date firstDate;
                try {
                    firstDate = simpleDateFormat.parse(last_intro);
                    Date secondDate = simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime()));
                    int difference = HomeActivity.getDaysDifference(firstDate, secondDate);
                    if (difference > 3) {
                        if (!fromPush) {
                            if (!isShowUpdateAddress) {
                                new IntroductionFragment(this).show(getSupportFragmentManager(), "IntroductionFragment");
                            }
                        }
                    }
                } catch (ParseException e1) {
                    e1.printStackTrace();

                }
            } else {
                // No stored day: a signed-in user sees the intro only when an address is known, a
                // guest always sees it, and a push launch never does.
                if (!fromPush) {
                    if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
                        if (!isShowUpdateAddress) {
                            new IntroductionFragment(this).show(getSupportFragmentManager(), "IntroductionFragment");
                        }
                    } else {
                        new IntroductionFragment(this).show(getSupportFragmentManager(), "IntroductionFragment");
                    }
                }
            }
        }
        // After an email sign-up the user is asked whether to stay logged in; confirming stores
        // preference_auto_login as true through setAutoLoginPreference.
        if (getIntent().getStringExtra(CreateAccountActivity.EMAIL_REGISTER_SUCCESS) != null) {
            ConfirmStayLoggedInDialog confirmStayLoggedInDialog = ConfirmStayLoggedInDialog.getInstance();
            confirmStayLoggedInDialog.show(getSupportFragmentManager(), "ConfirmStayLoggedInDialog");
            confirmStayLoggedInDialog.setConfirmListener(HomeActivity::setAutoLoginPreference);
        }

        mLoginResponseAPIObject = (LoginResponseAPIObject) getIntent().getSerializableExtra("USER_PROFILE");

        // The presenter's outcome returns through onLoadStoreSuccess or onLoadStoreFailed, and
        // both hide the progress indicator shown on the next line.
        StorePresenter storePresenter = new StorePresenter(this);
        storePresenter.loadStore();
        DialogUtils.showProgress(this, true);
        // Also used by the page change listener and the member card tab to log screen events.
        gaManager = new GAManager(getApplicationContext());
        gaManager.trackEvent(MallEvents.eventScreenTop);
        intentProfile = new Intent();

        boolean isLoginSocial = getIntent().getBooleanExtra("is_login_social", false);
        intentProfile.putExtra("is_login_social", isLoginSocial);
        intentProfile.setClass(this, DialogUpdateProfile.class);

        // A pending profile update opens the dialog right away; onTabSelected and the home page
        // repeat the check so the user cannot move around while it is pending.
        if (SharedPreferencesUtil.getInstance().isRequireUpdateProfile()) {
            FenvalorManager.trackSignIn(true);
            startActivity(intentProfile);
        }

        // These two actions reach broadcastMyVoucherReceiver; the eight below reach
        // broadcastRegisterMemberReceiver, and NAVIGATE_TO_ECOM_TAB has its own receiver.
        IntentFilter filter = new IntentFilter("NAVIGATE_TO_MY_VOUCHER");
        filter.addAction("NAVIGATE_TO_EARN_POINT");

        IntentFilter filterRegisterMember = new IntentFilter(REGISTER_MEMBER_SHIP);
        filterRegisterMember.addAction(REGISTER_MEMBER_SHIP_DONE);
        filterRegisterMember.addAction("ACTION_ACCOUNT");
        filterRegisterMember.addAction("NAVIGATE_TO_USED_VOUCHER");
        filterRegisterMember.addAction("ACTION_ADD_POINT_CONSUMPTION_FG");
        filterRegisterMember.addAction("ACTION_UPDATE_INFO");
        filterRegisterMember.addAction("ACTION_COMPLETED_SURVEY");
        filterRegisterMember.addAction(IS_TENANT_JOINS_PROGRAM);

        // Receivers are registered as not exported. Either way onDestroy unregisters all three.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastRegisterMemberReceiver, filterRegisterMember, Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(broadcastOpenEcomTabReceiver, new IntentFilter("NAVIGATE_TO_ECOM_TAB"), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(broadcastMyVoucherReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, broadcastRegisterMemberReceiver, filterRegisterMember, ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, broadcastOpenEcomTabReceiver, new IntentFilter("NAVIGATE_TO_ECOM_TAB"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, broadcastMyVoucherReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // FetchEmailComplete arriving here is what builds the tabs; customer info drives the
        // revoke check, lucky draw campaigns feed showLuckyCampaignList and the loading flag
        // drives the progress indicator.
        mViewModel.getActionEvent().observe(this, event -> handleActionState(event));
        mViewModel.getCustomerInfo().observe(this, redeemInfo -> handleCustomerInformation(redeemInfo));
        mViewModel.getLuckyDrawCampaigns().observe(this, campaigns -> showLuckyCampaignList(campaigns));
        mViewModel.getLoading().observe(this, loading -> setLoadingState(loading));

        // Language priority: the stored lang_code, then language_key, then the device language;
        // handleDeeplink uses the result for its source_id[language] lookup.
        String langCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        if (langCode != null) {
            language = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance();
            String defaultLanguage = Locale.getDefault().getLanguage();
            language = preferencesUtil.preferences.getString("language_key", defaultLanguage);
        }

        // Identify the user in Fenvalor
        FenvalorSdk fenvalorSdk = FenvalorSdk.getInstance();
        // The identify event carries the mall as object properties, the customer properties
        // applied through FenvalorManager and the common properties as event properties.
        Bundle objectProperties = FenvalorManager.getMallObject();
        Bundle customerProperties = FenvalorManager.getCustomerProperties();
        Bundle eventProperties = FenvalorManager.getCommonProperties();
        FenvalorTrackEvent identifyEvent = new FenvalorTrackEvent("identify_user");
        identifyEvent.setObjectProperties(objectProperties);
        FenvalorManager.applyCustomerProperties(identifyEvent, customerProperties);
        identifyEvent.setEventProperties(eventProperties);
        identifyEvent.setPropsId("YOUR_FENVALOR_PROPS_ID");
        fenvalorSdk.track(identifyEvent);
        // The launch intent goes through the same action routing that onNewIntent uses for later
        // intents.
        if (getIntent() != null) {
            handleIntent(getIntent());
        }
    }

    /**
     * Whole days from fromDate to toDate, truncated by integer division: 36 hours gives 1 and 23
     * hours gives 0; a later fromDate gives a negative count, and either date null gives 0.
     */
    public static int getDaysDifference(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null) return 0;
        return (int) ((toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Each state type has its own independent if, so one event triggers only the branch for its
     * class; all run on the main thread as LiveData observers do.
     */
    private void handleActionState(HomeActionState action) {
        if (action instanceof HomeActionState.FetchEmailComplete) {
            Intent intent = getIntent();
            setUiEcom(intent);
        }

        // The server error dialog's OK button opens the Wi-Fi connection screen before dismissing.
        if (action instanceof HomeActionState.OnErrorGetMallDetail) {
            DialogUtils.showDialog(
                    this,
                    getString(R.string.error_connect_server),
                    getResources().getString(R.string.dialog_ok),
                    (dialog, which) -> {
                        handleOnErrorGetMallDetail();
                        dialog.dismiss();
                    }
            );
        }

        // The bar list is replaced only for a non-empty update, but the home page always gets the
        // new options, groups and items.
        if (action instanceof HomeActionState.OnSetConfig) {
            List<ToolkitConfigObj> items = ((HomeActionState.OnSetConfig) action).items;
            if (!items.isEmpty()) {
                listBottomBar.clear();
                listBottomBar.addAll(items);
            }

            // Tag the pager gives page 0; with no such page yet, the toolkits are not passed on
            // and the badges are not set.
            Fragment homeFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
            if (homeFragment != null) {
                ((HomeFragment) homeFragment).setListToolkits(((HomeActionState.OnSetConfig) action).options, ((HomeActionState.OnSetConfig) action).groups,  ((HomeActionState.OnSetConfig) action).items);
                // A voucher item loads its badge image into the notification badge and a
                // redemption item into the redemption badge; both become visible, and no branch
                // here hides them again.
                for (ToolkitConfigObj item : items) {
                    if (item.getKey().equals("voucher")) {
                        Glide.with(badgeNotification)
                                .load(item.getBadge())
                                .into(badgeNotification);
                        badgeNotification.setVisibility(View.VISIBLE);
                    } else if (item.getKey().equals("redemption")) {
                        Glide.with(badgeRedemption)
                                .load(item.getBadge())
                                .into(badgeRedemption);
                        badgeRedemption.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Opens the member card tab; a null tab value asks the container to check its back stack,
        // any other value makes it select its coin tab.
        if (action instanceof HomeActionState.OpenTabCoinChange) {
            changeTab(POSITION_TAB_MEMBER_CARD);
            Fragment fragment = getCurrentFragment(POSITION_TAB_MEMBER_CARD);
            if (fragment instanceof ContainerFragment) {
                if (((HomeActionState.OpenTabCoinChange) action).tab == null) {
                    ((ContainerFragment) fragment).checkBackStack();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_select_tab_coin", "KEY_SELECT_TAB_COIN");
                    ((ContainerFragment) fragment).sendDataToChild(bundle);

                }
            }
        }

        // When Flutter started registration the screen opens through the launcher so its result
        // code returns to handleActivityResult; otherwise the user first confirms in a header
        // dialog, whose confirm button opens registration in rightDialogButton.
        if (action instanceof HomeActionState.CanRegisterMembership) {
            if (isEcommerce) {
                Intent intent = new Intent(this, RegisterMemberActivity.class);
                activityResultLauncher.launch(intent);
            } else {
                showDialogConfirmRegisterMemberShip();
            }
        }

        // Pushes the stored login data to Flutter again so it sees the new membership status.
        if (action instanceof HomeActionState.RefreshStatusMemberShip) {
            sendLoginData();
        }

        // The profile update dialog opens once fresh customer data confirms an update is still
        // required.
        if (action instanceof HomeActionState.CustomerMeSuccess) {
            if (SharedPreferencesUtil.getInstance().isRequireUpdateProfile()) {
                startActivity(intentProfile);
            }
        }

        if (action instanceof HomeActionState.HasFormProcessing) {
            showVerifySuccessDialog();
        }

        // Each Waon matching state picks a message and a matched-field value for
        // showDialogConfirmWaon; passing true makes the OK button open registration with that
        // value, false routes the tap through handleConfirmWaon's switch.
        if (action instanceof HomeActionState.NoCitizenID) {
            showDialogConfirmWaon(R.string.content_dialog_join_waon_points, "miss_citizen_id", true);
        }

        if (action instanceof HomeActionState.UnmatchedNotMigrated) {
            showDialogConfirmWaon(R.string.content_dialog_join_waon_points, "no_match", true);
        }

        if (action instanceof HomeActionState.NotMatchedMigrated) {
            showDialogConfirmWaon(R.string.content_dialog_update_waon_points, "no_match", true);
        }

        // The migrated ID-card and phone states reopen registration directly; their not-migrated
        // twins on the next lines first show a NEXT button, and handleConfirmWaon then reopens the
        // same flow with true.
        if (action instanceof HomeActionState.IDCardMigrated) {
            showDialogConfirmWaon(R.string.un_match_cccd, "phone", true);
        }

        if (action instanceof HomeActionState.PhoneMigrated) {
            showDialogConfirmWaon(R.string.un_match_phone, "identification_number", true);
        }

        if (action instanceof HomeActionState.IDCardNotMigrated) {
            showDialogConfirmWaon(R.string.content_dialog_join_waon_points, "phone", false);
        }

        if (action instanceof HomeActionState.PhoneNotMigrated) {
            showDialogConfirmWaon(R.string.content_dialog_join_waon_points, "identification_number", false);
        }

        if (action instanceof HomeActionState.FullMatchConfirm) {
            showDialogConfirmWaon(R.string.content_dialog_join_waon_points, "full_match", false);
        }

        // After a successful Waon sync the member card tab opens and its container shows its
        // screen.
        if (action instanceof HomeActionState.WaonSyncSuccess) {
            changeTab(POSITION_TAB_MEMBER_CARD);
            Fragment fragment = getCurrentFragment(POSITION_TAB_MEMBER_CARD);
            if (fragment instanceof ContainerFragment) {
                ((ContainerFragment) fragment).showScreen(true);
            }
        }

        if (action instanceof HomeActionState.TerminalMembershipSuccess) {
            showDialogTerminalSuccess();
        }

        if (action instanceof HomeActionState.MembershipError) {
            // Waon errors show the crown icon and others the coin icon; the notice cannot be
            // cancelled, so only its button closes it.
            int iconReward = ((HomeActionState.MembershipError) action).isWaon ? R.drawable.ic_crown : R.drawable.ic_coin;
            String titleButtonConfirm = getString(R.string.ok);
            final Dialog dialogNotice = new DialogNotice(this, iconReward, ((HomeActionState.MembershipError) action).errorMessage, titleButtonConfirm);
            dialogNotice.setCancelable(false);
            dialogNotice.show();
        }
    }

    /**
     * A failed mall detail load sends the user to the Wi-Fi connection screen.
     */
    private void handleOnErrorGetMallDetail() {
        ConnectWifiActivity.startConnecttoWifi(this);
    }

    /**
     * If member status becomes 3 while the member card tab is open, the user is moved to home and
     * told access is revoked; on any other tab nothing happens.
     */
    private void handleCustomerInformation(CustomerInformation redeemInformation) {
        int status = mViewModel.getMemberStatus();
        if (status == 3 && currentTab == POSITION_TAB_MEMBER_CARD) {
            changeTab(POSITION_TAB_HOME);
            showDialogRevoke();
        }
    }

    private void showDialogRevoke() {
        String dialogTitle = getString(R.string.no_access);
        // The hotline is spaced for display: with a Waon card the fixed eight-digit number becomes
        // two groups of four, otherwise the selected mall phone becomes a leading group and two
        // groups of four. A number that does not match the pattern is shown as it is.
        String hotline = mViewModel.hasWaonCard() ? "19001234".replaceAll("^(\\d{4})(\\d{4})$", "$1 $2") : GsonHelper.getSelectedMall().phone.replaceAll("^(\\d+)(\\d{4})(\\d{4})$", "$1 $2 $3");
        String dialogContent = getString(mViewModel.hasWaonCard() ? R.string.content_dialog_no_access_member_waon : R.string.content_dialog_no_access_member_ship);

        String btnText = getString(R.string.dialog_cancel);

        // The dialog type tells rightDialogButton to dial the hotline; the dial uses the number
        // without spaces.
        ConfirmDialogHasHeader dialog = ConfirmDialogHasHeader.getInstance(dialogTitle, dialogContent, btnText, hotline, R.drawable.ic_redeem_voucher_fail, false, ConfirmDialogHasHeader.TypeDialog.REVOKE_MEMBER_SHIP);
        dialog.show(getSupportFragmentManager(), "STATUS_MEMBER_SHIP_REVOKE");
    }

    /**
     * Confirming opens RegisterMemberActivity through rightDialogButton; the other button only
     * dismisses in leftDialogButton.
     */
    private void showDialogConfirmRegisterMemberShip() {
        ConfirmDialogHasHeader.getInstance(null, getString(R.string.content_dialog_confirm_register_member_ship),
                getString(R.string.text_cancel_register_member_ship),
                getString(R.string.text_confirm_register_member_ship), R.drawable.ic_coin, false,
                ConfirmDialogHasHeader.TypeDialog.REGISTER_MEMBER_SHIP)
                .show(getSupportFragmentManager(), "ConfirmDialogHasHeader");
    }

    /**
     * Returns true only when neither province_id nor ward_id holds a real value, using the same
     * "null" string rule as onCreate.
     */
    private boolean handleCheckUpdateProfileWithSocialLogin() {
        String provinceId = SharedPreferencesUtil.getInstance().preferences.getString("province_id", null);
        String wardId = SharedPreferencesUtil.getInstance().preferences.getString("ward_id", null);
        SharedPreferencesUtil.getInstance().getString("birthday", null);
        if (provinceId != null && provinceId.equals("null")) {
            provinceId = null;
        }

        if (wardId != null && wardId.equals("null")) {
            wardId = null;
        }

        boolean isShowUpdateAddress = true;
        if (provinceId != null || wardId != null) {
            isShowUpdateAddress = false;
        }
        return isShowUpdateAddress;
    }

    /**
     * Builds an explicit intent with the given action; onNewIntent and handleIntent route on that
     * action.
     */
    public static Intent getIntent(Context context, String action) {
        final Intent intent = new Intent(context, HomeActivity.class);
        intent.setAction(action);
        return intent;
    }

    /**
     * The two destinations travel as extras that onNewIntent passes to HomeFragment.requestMap
     * after returning to a clean home tab.
     */
    public static void requestMapToHome(Activity activity, String startDestination, String endDestination) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setAction("ACTION_REQUEST_MAP");
        intent.putExtra("PARAM_START_DESTINATION", startDestination);
        intent.putExtra("PARAM_END_DESTINATION", endDestination);
        activity.startActivity(intent);
    }

    /**
     * Both views must exist; before onCreate has found the button and setupComponent the tab
     * layout, this and hideTabLayout do nothing.
     */
    public static void showTabLayout() {
        if (tabLayout != null && icMemberBottom != null) {
            tabLayout.setVisibility(View.VISIBLE);
            icMemberBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All three voucher helpers rely on the voucher page sitting at index 3 in both page layouts;
     * the fragment refreshes the list matching the helper's name.
     */
    public void changeToVoucherUsedTab() {
        changeTab(POSITION_TAB_VOUCHER);
        Fragment fragment = fragmentList.get(POSITION_TAB_VOUCHER);
        if (fragment instanceof VoucherFragment) {
            ((VoucherFragment) fragment).refreshUsedVouchers();
        }
    }

    private void changeToMyVoucherTab() {
        changeTab(POSITION_TAB_VOUCHER);
        Fragment fragment = fragmentList.get(POSITION_TAB_VOUCHER);
        if (fragment instanceof VoucherFragment) {
            ((VoucherFragment) fragment).refreshMyVouchersList();
        }
    }

    public void changeToRedeemVoucherTab() {
        changeTab(POSITION_TAB_VOUCHER);
        Fragment fragment = fragmentList.get(POSITION_TAB_VOUCHER);
        if (fragment instanceof VoucherFragment) {
            ((VoucherFragment) fragment).refreshRedeemList();
        }
    }

    public static void hideTabLayout() {
        if (tabLayout != null && icMemberBottom != null) {
            tabLayout.setVisibility(View.GONE);
            icMemberBottom.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("currentTab", tabLayout != null ? tabLayout.getSelectedTabPosition() : 0);
    }

    /**
     * The tab saved in onSaveInstanceState becomes currentTab and is selected again; before
     * setupComponent has rebuilt the tabs the selection has no effect, and setupComponent later
     * applies currentTab itself.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentTab = savedInstanceState.getInt("currentTab", 0);
        changeTab(currentTab);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with WELLAREN_REQUEST_CODE, RESULT_OK and non-null data reaches
        // wellarenPayResult; every other result stops here.
        if ((requestCode != REQUEST_CODE || resultCode != RESULT_OK) && requestCode == WELLAREN_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            wellarenPayResult(data);
        }
    }

    @Override
    public void showDialogReceiveVoucherTeamChallenge(CharSequence body) {
        // The dialog cannot be cancelled and its close button has no extra action, so it only
        // dismisses.
        CongratulationDialog mDialog = new CongratulationDialog(this);
        mDialog.setContent(R.string.challenge_complete_congratulation_title, R.drawable.ic_check_in_success, body);
        mDialog.setCancelable(false);
        mDialog.setButton(R.string.challenge_detail_close_dialog, null);
        mDialog.show();
    }

    @Override
    public void showDialogTopReviewCongratulation(String monthReceived, String voucherName) {
        String[] monthsArray = getResources().getStringArray(R.array.months_array);
        String monthName = "";
        try {
            // The month arrives as text, "3" picking the third entry of months_array; a
            // non-number, 0 or a value above 12 leaves the month empty and the sentence is built
            // without it.
            int monthNumericValue = Integer.parseInt(monthReceived);
            if (monthNumericValue > 0 && monthNumericValue <= 12 && monthsArray.length > 0) {
                monthName = monthsArray[monthNumericValue - 1];
            }
        } catch (NumberFormatException e) {
        }

        CongratulationDialog mDialog = new CongratulationDialog(this);
        CharSequence bodyContent = createSpanTopReviewContentText(getString(R.string.start_content_top_review) + " ", monthName, getString(R.string.middle_content_top_review) + " ", voucherName, getString(R.string.end_content_top_review) + " ");
        mDialog.setContent(R.string.tittle_congratulation, R.drawable.ic_check_in_success, bodyContent);
        mDialog.setCancelable(false);
        mDialog.setButton(R.string.txt_dialog_ok, null);
        mDialog.show();
    }

    /**
     * The parts are joined in order and only the trailing my-voucher label is coloured: with a
     * 40-character text and a 10-character label the span covers 30 to 40.
     */
    private CharSequence createSpanTopReviewContentText(String startText, String monthReceived, String middleText, String voucherName, String endText) {
        String label = getString(R.string.list_my_voucher);
        SpannableString spannableText = new SpannableString(startText + monthReceived + middleText + voucherName + endText + label);
        spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRedBMI)), spannableText.length() - label.length(), spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableText;
    }

    /**
     * Asks the page on screen to handle back first; when it declines, home needs two presses to
     * exit, the EC page exits at once and any other page returns to home.
     */
    @Override
    public void onBackPressed() {
        try {
            getFragmentManager().executePendingTransactions();
            int current = tabLayout.getSelectedTabPosition();

            Fragment activeFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + current);
            // Every page here is expected to implement OnBackPressListener; a failed cast or
            // missing page falls into the catch, so back does nothing.
            OnBackPressListener backPress = (OnBackPressListener) activeFragment;
            if (!backPress.onBackPressed()) {
                if (activeFragment instanceof HomeFragment && activeFragment.isAdded()) {
                    // First press shows the toast and reselects home, which clears its back stack;
                    // the second consecutive press exits and resets the count. Leaving the home
                    // page resets it too.
                    pressBackCounter++;
                    Toast.makeText(this, getString(R.string.txt_exit_confirm), Toast.LENGTH_SHORT).show();
                    if (this.pressBackCounter == 2) {
                        super.onBackPressed();
                        this.pressBackCounter = 0;
                    }
                }
                if (activeFragment instanceof EComFragment && activeFragment.isAdded()) {
                    super.onBackPressed();
                    return;
                }
                changeTab(POSITION_TAB_HOME);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the registration as started from Flutter, then asks the view model whether
     * registration is possible; a CanRegisterMembership state then opens it through the launcher.
     */
    public void openLoyaltyRegister() {
        isEcommerce = true;
        checkCanRegisterMemberShip();
    }

    /**
     * Tells the Flutter side whether the EC page is visible. On opening it also sends tracking
     * info as JSON. The mall comes from FenvalorManager's current mall first, then the selected
     * mall. If both are null, no mall keys are sent.
     */
    public void notifyEcomPage(boolean isOpenPage) {
        if (channel == null) return;
        channel.invokeMethod("notifyEcomPage", isOpenPage);
        if (isOpenPage) {
            HashMap<Object, Object> info = new HashMap<>();
            MallDetailObj currentMall = FenvalorManager.getSavedMall();
            MallData selectedMall = GsonHelper.getSelectedMall();
            if (currentMall != null) {
                info.put("mallId", String.valueOf(currentMall.id));
                info.put("mall", currentMall.name);
                info.put("mallEn", currentMall.nameEn);
            } else if (selectedMall != null) {
                info.put("mallId", String.valueOf(selectedMall.id));
                info.put("mall", selectedMall.name);
                info.put("mallEn", selectedMall.nameEn);
            }
            info.put("locale", FenvalorManager.getLocale());
            info.put("appVersion", "4.3.140");
            info.put("cdpSource", "Production");
            // Gson turns the map into a JSON object string, so Flutter receives one string holding
            // the mall, locale, version and source keys.
            String jsonString = new Gson().toJson(info);
            channel.invokeMethod("getInfoTracking", jsonString);
        }
    }

    /**
     * Asks Flutter to show its EC home page; called with notifyEcomPage(true) when that page comes
     * into view.
     */
    public void checkECHomePage() {
        if (channel == null) return;
        channel.invokeMethod("checkECHomePage", null);
    }

    public void finishRegisterLoyalty() {
        if (channel == null) return;
        channel.invokeMethod("finishRegisterLoyalty", null);
    }

    /**
     * Login data is sent before the finish call so Flutter already has the updated phone when it
     * resumes checkout.
     */
    public void finishUpdatePhone() {
        if (channel == null) return;
        sendLoginData();
        channel.invokeMethod("finishUpdatePhone", null);
    }

    /**
     * Goes through the launcher so result code 3 reaches finishUpdatePhone.
     */
    public void openUpdatePhoneECCheckout() {
        Intent intent = new Intent(this, PhoneUpdateAndJoinMemberActivity.class);
        activityResultLauncher.launch(intent);
    }

    /**
     * Only acts for e-commerce malls: a non-empty link is sent to Flutter as a route, the EC tab
     * is selected, and an empty link instead asks Flutter for its home page and marks it visible.
     * A null link only selects the tab.
     */
    public void openEcomPage(String link) {
        MallConfigs.getInstance();
        if (MallConfigs.isEcommerce()) {
            if (link != null && !link.isEmpty()) {
                if (channel != null) {
                    channel.invokeMethod("openEcomPage", link);
                }
            }
            changeTab(POSITION_TAB_SPECIAL);
            if (link != null && link.isEmpty()) {
                checkECHomePage();
                notifyEcomPage(true);
            }
        }
    }

    public void wellarenPayResult(Intent intent) {
        HashMap<Object, Object> map = new HashMap<>();
        // The group type extra is required: missing, requireNonNull throws; the response object is
        // sent to Flutter as a JSON string under Data.
        Integer groupType = (Integer) intent.getExtras().get(INTENT_GROUP_TYPE);
        map.put("GroupType", Objects.requireNonNull(groupType));
        Object dataObject = intent.getExtras().get(INTENT_RESPONSE_OBJECCT);
        Gson gson = new Gson();
        String dataValue = gson.toJson(dataObject);
        map.put("Data", dataValue);
        if (channel == null) return;
        channel.invokeMethod("wellarenPayResult", map);
    }

    /**
     * Only for e-commerce malls with a live channel: Flutter gets the notification parameters and
     * the EC tab is selected.
     */
    public void openNotification(Map<Object, Object> params) {
        MallConfigs.getInstance();
        if (MallConfigs.isEcommerce()) {
            if (channel == null) return;
            channel.invokeMethod("openNotification", params);
            changeTab(POSITION_TAB_SPECIAL);
        }
    }

    public void sendLoginData() {
        HashMap<Object, Object> data = new HashMap<>();
        // Missing strings are sent as null and missing numbers as 0; Flutter gets the whole login
        // snapshot, including both popup flags that setHideLoyaltyPopup writes.
        data.put("token", SharedPreferencesUtil.getInstance().preferences.getString("access_token", null));
        data.put("user_id", SharedPreferencesUtil.getInstance().preferences.getInt("user_id", 0));
        data.put("email", SharedPreferencesUtil.getInstance().preferences.getString("email", null));
        data.put("phone", SharedPreferencesUtil.getInstance().preferences.getString("phone", null));
        data.put("phone_verified_at", SharedPreferencesUtil.getInstance().preferences.getString("phone_verified_at", null));
        data.put("name", SharedPreferencesUtil.getInstance().preferences.getString("full_name", null));
        data.put("is_banned", SharedPreferencesUtil.getInstance().preferences.getInt("is_banned_ecom", 0));
        data.put("fav_mall_id", SharedPreferencesUtil.getInstance().preferences.getInt("mall_id", 0));
        data.put("hide_loyalty_registration_popup", SharedPreferencesUtil.getInstance().preferences.getInt("hide_loyalty_registration_popup", 0));
        data.put("view_popup_join_waon", SharedPreferencesUtil.getInstance().preferences.getInt("view_popup_join_waon", 0));


        MallConfigs.getInstance();
        // Sent as 1 or 0 rather than a boolean.
        data.put("is_mall_join_waon", MallConfigs.isJoinedWaon() ? 1 : 0);
        if (channel == null) return;
        channel.invokeMethod("sendLoginData", data);
        // While a Flutter-started registration is pending, each push of login data also tells
        // Flutter registration is finished.
        if (isEcommerce) {
            finishRegisterLoyalty();
        }
    }

    /**
     * The channel runs on the application's shared Flutter engine, so Flutter code on that engine
     * can call handleFlutterMethodCall; until this runs no native-to-Flutter calls are made.
     */
    public void flutterMethodChannelHandler() {
        channel = new MethodChannel(AeonApplication.flutterEngine.getDartExecutor(), "com.ecom.amvn");
        channel.setMethodCallHandler(
                this::handleFlutterMethodCall);
    }

    /**
     * Only getSelectedMallInfo, getAccessToken and getLanguage reply through result; the other
     * methods act and return without a reply, and an unknown method is ignored.
     */
    private void handleFlutterMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        switch (method) {
            case "backToProfilePage":
                changeTab(POSITION_TAB_PROFILE);
                return;
            case "openLoginPage":
                goToLoginPage();
            case "sendTrackingEvent": {
                // Only a non-empty event name is mapped to an analytics event.
                String event = call.argument("event");
                if (event != null && !event.isEmpty()) {
                    ecTrackingEvent(event);
                }
                break;
            }
            case "getSelectedMallInfo":
                // Returns the stored selected mall JSON, or null when none is stored.
                result.success(SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null));
                return;
            case "getAccessToken":
                // Flutter asking for the token also gets a fresh login snapshot pushed before the
                // reply.
                sendLoginData();
                result.success(SharedPreferencesUtil.getInstance().preferences.getString("access_token", null));
                return;
            case "openLoyaltyRegister":
                openLoyaltyRegister();
                return;
            case "refreshStatusRegister":
                // Clears the Flutter-started registration flag, so later registrations show the
                // native confirm dialog and sendLoginData stops calling finishRegisterLoyalty.
                isEcommerce = false;
                return;
            case "openEditProfile":
                gotoUpdateEKYC();
                return;
            case "getLanguage":
                result.success(Locale.getDefault().getLanguage());
                return;
            case "showTabLayout":
                showTabLayout();
                return;
            case "setHideLoyaltyPopup": {
                // Writes 1 to the same flag that sendLoginData reports, view_popup_join_waon for
                // Waon malls and hide_loyalty_registration_popup otherwise, so the next snapshot
                // tells Flutter the popup is hidden.
                String key = MallConfigs.getInstance().isJoinedWaon() ? "view_popup_join_waon" : "hide_loyalty_registration_popup";
                SharedPreferencesUtil.getInstance().saveInt(1, key);
                return;
            }
            case "hideTabLayout":
                hideTabLayout();
                return;
            case "openUpdatePhone":
                openUpdatePhoneECCheckout();
                return;
            default:
                break;
        }
    }

    /**
     * Maps each EC screen name to its analytics event with a new GAManager; unknown names are
     * ignored.
     */
    private void ecTrackingEvent(String event) {
        switch (event) {
            case "EC_CHECKOUT":
                new GAManager(this).trackEvent(MallEvents.eventEcCheckout);
                return;
            case "EC_PRODUCT_LISTING":
                new GAManager(this).trackEvent(MallEvents.eventEcProductListing);
                return;
            case "EC_HOME":
                new GAManager(this).trackEvent(MallEvents.eventEcHome);
                return;
            case "EC_MALL":
                new GAManager(this).trackEvent(MallEvents.eventEcMall);
                return;
            case "EC_ORDER_LISTING":
                new GAManager(this).trackEvent(MallEvents.eventEcOrderListing);
                return;
            case "EC_PRODUCT_DETAIL":
                new GAManager(this).trackEvent(MallEvents.eventEcProductDetail);
                return;
            case "EC_PROMOTION_LISTING":
                new GAManager(this).trackEvent(MallEvents.eventEcPromotionListing);
                return;
            case "EC_TENANT":
                new GAManager(this).trackEvent(MallEvents.eventEcTenant);
                return;
            case "EC_SHOPPING_CART":
                new GAManager(this).trackEvent(MallEvents.eventEcShoppingCart);
                return;
            default:
                return;
        }
    }

    /**
     * Clears only the stored mall keys and keeps the access token, unlike the no-mall path in
     * onCreate, then opens login and finishes.
     */
    public void goToLoginPage() {
        SharedPreferencesUtil.getInstance().remove("mall_id");
        SharedPreferencesUtil.getInstance().remove("selected_mall");
        SharedPreferencesUtil.getInstance().remove("mall_url");
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The EC page is reported hidden on both pause and stop; onResume and the page listener report
     * it visible again.
     */
    @Override
    public void onPause() {
        super.onPause();
        notifyEcomPage(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        notifyEcomPage(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            AeonApplication appInstance = (AeonApplication) getApplication();
            // Home realtime data is refreshed only when the app returns from the background while
            // the home tab is current; the background flag is reset either way so this runs once
            // per return.
            if (appInstance != null && AeonApplication.isForeGround && appInstance.wasInBackground()) {
                if (currentTab == POSITION_TAB_HOME) {
                    if (homeFragment != null) {
                        homeFragment.refreshHomeRealtimeData();
                    }
                }
                appInstance.resetBackgroundFlag();
            }
        } catch (Exception ignored) {
        }

        // Back on the EC tab of a mall whose EC has launched, Flutter is told the page is visible
        // again.
        if (currentTab == POSITION_TAB_SPECIAL && MallConfigs.getInstance().hasLaunchedEc()) {
            notifyEcomPage(true);
        }

        // GamesActivity leaves static one-shot flags; each is cleared before use, then home is
        // shown with a clean back stack and the requested section opened as a tab-type toolkit.
        if (GamesActivity.isOpenNew) {
            GamesActivity.isOpenNew = false;
            changeTab(POSITION_TAB_HOME);
            homeFragment.clearBackStack();
            homeFragment.handleToolkitFunction("news", 1, null);
        }

        if (GamesActivity.isOpenPromotion) {
            GamesActivity.isOpenPromotion = false;
            changeTab(POSITION_TAB_HOME);
            homeFragment.clearBackStack();
            homeFragment.handleToolkitFunction("promotion", 1, null);
        }

        // Stores open through the store list with the all-categories filter.
        if (GamesActivity.isOpenStore) {
            GamesActivity.isOpenStore = false;
            changeTab(POSITION_TAB_HOME);
            homeFragment.clearBackStack();
            String category = getString(R.string.all_categories);
            homeFragment.transferToStoreFragment("Category", category);
        }

        if (GamesActivity.isOpenEvent) {
            GamesActivity.isOpenEvent = false;
            changeTab(POSITION_TAB_HOME);
            homeFragment.clearBackStack();
            homeFragment.handleToolkitFunction("event", 1, null);
        }
        if (GamesActivity.isBackHome) {
            GamesActivity.isBackHome = false;
            changeTab(POSITION_TAB_HOME);
            homeFragment.clearBackStack();
        }
        // Customer info is refreshed on every resume; a view model lost since onCreate is fetched
        // again from the provider.
        try {
            if (mViewModel == null) {
                mViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
            }
            mViewModel.refreshCustomerInfo(false);
        } catch (Exception ignored) {
        }
    }

    private static void setAutoLoginPreference() {
        SharedPreferencesUtil.getInstance().saveBoolean("preference_auto_login", true);
    }

    /**
     * Adds the fragment on top of the container instead of replacing what is there, with the home
     * slide animations; with addToBackStack a back press removes it again.
     */
    @Override
    public void replaceFragment(int container, Fragment fragment, boolean addToBackStack, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.add(container, fragment, tag);
        transaction.commit();
    }

    /**
     * The body extra holds JSON that Gson parses into a map; the EC tab is selected, then the map
     * goes to openNotification, which only acts for e-commerce malls.
     */
    private final BroadcastReceiver broadcastOpenEcomTabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            changeTab(POSITION_TAB_SPECIAL);
            String notificationBody = intent.getStringExtra("noti_item_body");
            Map<Object, Object> map = (HashMap<Object, Object>) GsonHelper.fromJson(HashMap.class, notificationBody);
            openNotification(map);
        }
    };

    /**
     * Action names are compared ignoring case; earn point passes the tab extra, possibly null, to
     * requestCoinChange.
     */
    private final BroadcastReceiver broadcastMyVoucherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            if ("NAVIGATE_TO_MY_VOUCHER".equalsIgnoreCase(action)) {
                changeTab(POSITION_TAB_VOUCHER);
            }
            if ("NAVIGATE_TO_EARN_POINT".equalsIgnoreCase(action)) {
                String tabValue = intent.getStringExtra("KEY_REQUEST_OPEN_TAB_COIN_FROM_NOTIFICATION");
                mViewModel.requestCoinChange(tabValue);
            }
        }
    };

    /**
     * A null or empty list shows the no-campaign dialog; otherwise the campaign list dialog opens
     * without the list being passed to it here.
     */
    private void showLuckyCampaignList(ArrayList<?> listLuckyGameCampaign) {
        if (listLuckyGameCampaign == null || listLuckyGameCampaign.isEmpty()) {
            showDialogLuckyDrawNoCampaign();
        } else {
            DialogListCampLuckyFragment dialogCampLucky = new DialogListCampLuckyFragment();
            dialogCampLucky.show(getSupportFragmentManager(), "DialogListCampLuckyFragment");
        }
    }

    private void showDialogLuckyDrawNoCampaign() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View cardview = getLayoutInflater().inflate(R.layout.dialog_lucky_draw_no_campaign, null);
        builder.setView(cardview);
        AlertDialog dialog = builder.create();
        cardview.findViewById(R.id.btnDone).setOnClickListener(v -> dismissNoCampaignDialog(dialog, v));
        // A transparent background lets the inflated layout's own shape show; the dialog shows
        // only while the activity is not finishing.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void showDialogECComingSoon() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_ec_coming_soon, null);
        ImageView ivComingSoon = view.findViewById(R.id.ivComingSoon);
        // Language comes from a separate CURRENT_LANGUAGE preference file; "vi" swaps the image,
        // any other value keeps the layout's default.
        if (getSharedPreferences("CURRENT_LANGUAGE", MODE_PRIVATE).getString("CURRENT_LANGUAGE", "").equals("vi")) {
            ivComingSoon.setImageResource(R.drawable.ec_coming_soon_vi);
        }
        builder.setView(view);
        AlertDialog dialog = builder.create();
        view.findViewById(R.id.ibClose).setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Finds the survey by the tag showSurveyDialog used and dismisses it if it is still showing.
     */
    private void closeSurveyDialog() {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag("SurveyDialogFragment");
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    private static void dismissConfirmWaonDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private final BroadcastReceiver broadcastRegisterMemberReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            if (REGISTER_MEMBER_SHIP.equals(action)) {
                mViewModel.refreshCustomerInfo(false);
            }

            // The done action refreshes with true, the other refresh actions with false.
            if (REGISTER_MEMBER_SHIP_DONE.equals(action)) {
                mViewModel.refreshCustomerInfo(true);
            }

            if ("ACTION_ACCOUNT".equals(action)) {
                mViewModel.refreshCustomerInfo(false);
            }

            if ("NAVIGATE_TO_USED_VOUCHER".equals(action)) {
                changeToVoucherUsedTab();
            }

            // First-purchase points show the congratulation popup for the malls showPopup
            // supports.
            if ("ACTION_ADD_POINT_CONSUMPTION_FG".equals(action)) {
                boolean isFirst = intent.getBooleanExtra("KEY_FIRST_PURCHASE_FG", false);
                int mallId = intent.getIntExtra("KEY_MALL_ID", -1);
                String content = intent.getStringExtra("KEY_MALL_MESSENGER");
                showPopup(isFirst, content, mallId);
            }

            if ("ACTION_UPDATE_INFO".equals(action)) {
                mViewModel.refreshCustomerInfo(false);
            }

            if ("ACTION_FACILITY_SHOW_POPUP".equals(action)) {
                showPopupFacility(intent);
            }

            if ("ACTION_COMPLETED_SURVEY".equals(action)) {
                showCompletedSurvey(intent);
            }

            // A tenant joining the program opens the member card tab and asks its container to
            // select the store tab instead of the coin tab.
            if (IS_TENANT_JOINS_PROGRAM.equals(action)) {
                changeTab(POSITION_TAB_MEMBER_CARD);
                Fragment fragment = getCurrentFragment(POSITION_TAB_MEMBER_CARD);
                if (fragment instanceof ContainerFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_select_tab_coin", "KEY_SELECT_TAB_STORE");
                    ((ContainerFragment) fragment).sendDataToChild(bundle);
                }
            }
        }
    };

    private static void dismissNoCampaignDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Unreadable or missing stored JSON leaves the game list empty, and so does a null result from
     * Gson, because addAll throws into the catch; that path ends in the no-campaign dialog.
     */
    private void handleClickTabLucky() {
        String gamesJson = SharedPreferencesUtil.getInstance().preferences.getString("hplc_list_game", null);
        ArrayList<OneGame> games = new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<List<OneGame>>() {
        }.getType();
        try {
            List<OneGame> parsedGames = gson.fromJson(gamesJson, type);
            games.addAll(parsedGames);
        } catch (Exception ignored) {
        }
        // Picks the first game with one of the two lucky schemas.
        OneGame game = games.stream()
                .filter(oneGame -> "hadong_rotategame".equals(oneGame.getSchema()) || "binhduong_blackfriday".equals(oneGame.getSchema()))
                .findFirst()
                .orElse(null);
        // Because the chosen game always has one of those schemas, the second half of the
        // condition is false and the token alone decides: signed-in users load campaigns through
        // the view model, guests open the game directly.
        if (!games.isEmpty() && game != null) {
            if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null
                    || !"hadong_rotategame".equals(game.getSchema()) && !"binhduong_blackfriday".equals(game.getSchema())) {
                getListLuckyDrawGameCampaign(game);
            } else {
                GamesActivity.startGameActivity(this, game.getSourceUrl(), game.getType().intValue(),
                        game.getPackage_name(), "binhduong_blackfriday");
            }
            return;
        }
        showDialogLuckyDrawNoCampaign();
    }

    public void getListLuckyDrawGameCampaign(OneGame gameConfig) {
        mViewModel.getListLuckyDrawGameCampaign(gameConfig);
    }

    /**
     * A null tab value in requestCoinChange.
     */
    public void handleClickToTicket() {
        mViewModel.requestCoinChange(null);
    }

    public int getCurrentTabPosition() {
        return tabLayout.getSelectedTabPosition();
    }

    /**
     * The profile tab opens first; the eKYC editor is started only when the profile page exists
     * and EditProfileFragment is not already showing.
     */
    public void gotoUpdateEKYC() {
        changeTab(POSITION_TAB_PROFILE);
        if (profileFragment != null && !EditProfileFragment.showing) {
            profileFragment.gotoUpdateEKYC();
        }
    }

    public void handleTopReview(Intent intent) {
        if (intent != null) {
            if (intent.getAction() != null) {
                String action = intent.getAction();
                if (action.equals("ACTION_CONGRATULATION_TOP_REVIEW")) {
                    String nameVoucher = intent.getStringExtra("name_voucher");
                    String dateReceive = intent.getStringExtra("month_top_review");
                    showDialogTopReviewCongratulation(dateReceive, nameVoucher);
                }
            }
        }
    }

    /**
     * Empty content gets a default for malls 8 and 9 and stays empty for others; the popup itself
     * appears only on a first purchase at malls 8, 9, 16 or 20.
     */
    private void showPopup(boolean isFirst, String content, int mallId) {
        if (TextUtils.isEmpty(content)) {
            if (TextUtils.isEmpty(content) && mallId == 8) {
                content = getString(R.string.description_binhduong);
            } else if (TextUtils.isEmpty(content) && mallId == 9) {
                content = getString(R.string.description_haiphong);
            } else
                content = "";
        }
        if (isFirst) {
            if (mallId == 8 || mallId == 9 || mallId == 20 || mallId == 16) {
                mVoucherDialog = VoucherDialog.getInstance(getString(R.string.title_congratulations), content, R.drawable.ic_redeem_voucher_success, false, false);
                mVoucherDialog.show(getSupportFragmentManager(), TAG_DIALOG);
            }
        }
    }

    /**
     * Uses the platform AlertDialog; it cannot be cancelled and its close button is hidden, so
     * only OK dismisses it.
     */
    private void showVerifySuccessDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View cardview = inflater.inflate(R.layout.dialog_verify_success, null, false);
        builder.setView(cardview);
        Dialog dialog = builder.create();
        TextView tvTitle = cardview.findViewById(R.id.tvTitle);
        TextView tvContent = cardview.findViewById(R.id.tvContent);
        ImageView imgStateBG = cardview.findViewById(R.id.imgRedeemStateBG);
        View buttonOk = cardview.findViewById(R.id.buttonOK);
        ImageView closeButton = cardview.findViewById(R.id.btnClose);
        tvTitle.setText(getString(R.string.facility_dialog_membership_success_title));
        tvContent.setText(getString(R.string.your_request_processing));
        imgStateBG.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
        buttonOk.setOnClickListener(v -> dialog.dismiss());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Selecting a tab runs the listener in setupComponent, which may refuse and reselect
     * currentTab; selecting the tab already selected fires onTabReselected instead. A missing tab
     * layout or out-of-range position is swallowed.
     */
    public static void changeTab(int tabPosition) {
        try {
            tabLayout.getTabAt(tabPosition).select();
        } catch (Exception e) {
        }
    }

    /**
     * Runs only for signed-in users with stored mall config. For each gift_code config, status 1
     * with an unused stored code asks the server and lets the answer set the icon; any other case
     * hides it. With no gift_code entry the icon is left as it is.
     */
    private void setShowGiftCode() {
        if (mIvHasGift != null) {
            if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) != null) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ConfigMallObj>>() {
                }.getType();
                String mallConfig = SharedPreferencesUtil.getInstance().preferences.getString("mall_config", null);
                if (mallConfig == null) {
                    mIvHasGift.setVisibility(View.GONE);
                    return;
                }
                List<ConfigMallObj> configs = gson.fromJson(mallConfig, type);
                for (ConfigMallObj config : configs) {
                    if ("gift_code".equals(config.key)) {
                        if (config.status == 1) {
                            String giftCode = SharedPreferencesUtil.getInstance().preferences.getString("gift_code", null);
                            int isGiftCodeUsed = SharedPreferencesUtil.getInstance().preferences.getInt("is_gift_code_used", -1);
                            // Only a stored used flag of 0 triggers the network check; once
                            // checkGiftCodeUsed stores a non-zero value, later calls just hide the
                            // icon.
                            if (giftCode != null && !giftCode.equals("") && isGiftCodeUsed == 0) {
                                checkGiftCodeUsed(giftCode);
                                continue;
                            }
                            mIvHasGift.setVisibility(View.GONE);
                            continue;
                        }
                        mIvHasGift.setVisibility(View.GONE);
                    }
                }
            } else {
                mIvHasGift.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Positions, button icon and pages must agree: e-commerce malls get member card at 1 and EC at
     * 2, others the reverse. The positions are set before setupComponent reads them, and the
     * deeplink is handled only after the pages exist.
     */
    private void setUiEcom(Intent intent) {
        if (MallConfigs.getInstance().isEcommerce()) {
            POSITION_TAB_SPECIAL = 2;
            POSITION_TAB_MEMBER_CARD = 1;
            icMemberBottom.setImageResource(R.drawable.ic_ecom_bottom);
        } else {
            POSITION_TAB_SPECIAL = 1;
            POSITION_TAB_MEMBER_CARD = 2;
            icMemberBottom.setImageResource(R.drawable.ic_member_bottom);
        }
        setupComponent();
        handleDeeplink(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupComponent() {
        // Page order for e-commerce malls is home, member container, EC page, vouchers, profile;
        // for others it is home, mall-specific special page, member container, vouchers, profile.
        fragmentList = new ArrayList<>();
        homeFragment = new HomeFragment();
        fragmentList.add(homeFragment);
        if (MallConfigs.getInstance().isEcommerce()) {
            fragmentList.add(ContainerFragment.Companion.newInstance(2));
            eComFragment = new EComFragment();
            fragmentList.add(eComFragment);
        } else {
            // The special page depends on the mall id; mall 8 gets an empty Fragment because
            // onTabSelected opens the game list for that tab and never shows the page.
            switch (MallConfigs.getInstance().getMallId()) {
                case 6:
                    fragmentList.add(new ServiceFragment());
                    break;
                case 8:
                    fragmentList.add(new Fragment());
                    break;
                case 9:
                    fragmentList.add(new EventFragment());
                    break;
                case 15:
                    fragmentList.add(new PromotionFragment());
                    break;
                case 16:
                case 20:
                    fragmentList.add(ContainerFragment.Companion.newInstance(3));
                    break;
                case 21:
                case 22: {
                    Fragment gameFragment = new HueGameFragment();
                    gameFragment.setArguments(new Bundle());
                    fragmentList.add(gameFragment);
                    break;
                }
                default:
                    fragmentList.add(new PromotionFragment());
                    break;
            }
            // The member card container sits at index 2 for non-e-commerce malls, matching
            // POSITION_TAB_MEMBER_CARD = 2.
            fragmentList.add(ContainerFragment.Companion.newInstance(2));
        }
        fragmentList.add(new VoucherFragment());
        profileFragment = new ProfileFragment();
        fragmentList.add(profileFragment);
        viewPager = findViewById(R.id.viewPager);
        // A limit of size minus one, 4 for five pages, keeps every page alive, so the tag lookups
        // and getCurrentFragment find pages that are not on screen.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Leaving home resets the two-press exit count.
                if (position != 0) {
                    pressBackCounter = 0;
                }
                Fragment fragment = fragmentList.get(position);
                // Showing home logs the top screen and, if the profile still needs updating, opens
                // the update dialog again.
                if (fragment instanceof HomeFragment) {
                    gaManager.trackEvent(MallEvents.eventScreenTop);
                    if (SharedPreferencesUtil.getInstance().isRequireUpdateProfile()) {
                        FenvalorManager.trackSignIn(true);
                        startActivity(intentProfile);
                    }
                }
                if (fragment instanceof ProfileFragment) {
                    gaManager.trackEvent(MallEvents.eventScreenProfile);
                }
                if (fragment instanceof VoucherFragment) {
                    ((VoucherFragment) fragment).handleWaonMemberShip();
                }
                // The EC page gets the accent status bar and tells Flutter it is visible; every
                // other page restores white and reports it hidden.
                Window window = getWindow();
                if (fragment instanceof EComFragment) {
                    window.setStatusBarColor(ContextCompat.getColor(HomeActivity.this, R.color.colorAccent));
                    notifyEcomPage(true);
                } else {
                    window.setStatusBarColor(ContextCompat.getColor(HomeActivity.this, R.color.white));
                    notifyEcomPage(false);
                }
                // Hides the keyboard from whatever view has focus; with no focused view there is
                // nothing to hide.
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = getCurrentFocus();
                if (currentFocus == null) {
                    return;
                }
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // The tab layout is assigned here, so the static helpers only start working after this
        // line; tabs are added in the same order as fragmentList.
        tabLayout = findViewById(R.id.spaceTabLayout);
        TabLayout.Tab homeTab = tabLayout.newTab();
        TabLayout.Tab specialTab = tabLayout.newTab();
        TabLayout.Tab memberTab = tabLayout.newTab();
        TabLayout.Tab voucherTab = tabLayout.newTab();
        TabLayout.Tab profileTab = tabLayout.newTab();
        homeTab.setIcon(eu.torlerel.spacetablayout.R.drawable.home_normal);
        homeTab.setText(R.string.bottom_nav_home);
        // For e-commerce malls the second tab shows the member card and the third the EC label,
        // matching the swapped positions; the third tab's icon stays empty because the floating
        // button covers it.
        if (MallConfigs.getInstance().isEcommerce()) {
            specialTab.setIcon(R.drawable.ic_member_card);
            specialTab.setText(R.string.member_bottom);
            memberTab.setIcon(R.drawable.ic_empty);
            memberTab.setText(R.string.ecom);
        } else {
            switch (MallConfigs.getInstance().getMallId()) {
                case 6:
                    specialTab.setIcon(R.drawable.icon_tab_service);
                    specialTab.setText(R.string.tab_special_service);
                    break;
                case 8:
                    specialTab.setIcon(R.drawable.icon_tab_lucky);
                    specialTab.setText(R.string.tab_special_game);
                    break;
                case 9:
                    specialTab.setIcon(R.drawable.icon_tab_event);
                    specialTab.setText(R.string.tab_special_event);
                    break;
                case 15:
                    specialTab.setIcon(R.drawable.icon_tab_event);
                    specialTab.setText(R.string.tab_special_promotion);
                    break;
                case 16:
                case 20:
                    specialTab.setIcon(R.drawable.icon_tab_member_benefit);
                    if (MallConfigs.getInstance().isJoinedWaon()) {
                        specialTab.setText(R.string.tab_special_member_point);
                    } else {
                        specialTab.setText(R.string.tab_special_member_benefit);
                    }
                    break;
                case 21:
                case 22:
                    specialTab.setIcon(R.drawable.ic_tab_game);
                    specialTab.setText(getString(R.string.tab_game));
                    break;
                default:
                    specialTab.setIcon(R.drawable.icon_tab_event);
                    specialTab.setText(R.string.tab_special_promotion);
                    break;
            }
            memberTab.setIcon(R.drawable.ic_empty);
            memberTab.setText(R.string.member_bottom);
        }
        voucherTab.setIcon(eu.torlerel.spacetablayout.R.drawable.evoucher_normal);
        voucherTab.setText(R.string.bottom_nav_text_voucher);
        profileTab.setIcon(eu.torlerel.spacetablayout.R.drawable.profile_normal);
        profileTab.setText(R.string.bottom_nav_profile);
        tabLayout.addTab(homeTab);
        tabLayout.addTab(specialTab);
        tabLayout.addTab(memberTab);
        tabLayout.addTab(voucherTab);
        tabLayout.addTab(profileTab);
        // Tab selection and pager position are kept in step by hand: the tab listener moves the
        // pager, and the pager's own swipes are disabled by NonSwipeableViewPager.
        viewPager.setAdapter(new eu.torlerel.spacetablayout.SpaceTabPagerAdapter(getSupportFragmentManager(), fragmentList));
        // The selected listener is added only after this first selection, so the start tab skips
        // the login and membership checks.
        changeTab(currentTab);
        viewPager.setCurrentItem(currentTab, false);
        if (currentTab == POSITION_TAB_HOME) {
            tabLayout.getTabAt(currentTab).setIcon(eu.torlerel.spacetablayout.R.drawable.home_active);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the home tab clears the home back stack; reselecting any other tab
                // does nothing.
                Fragment fragment = getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
                if (tab.getPosition() == 0 && fragment != null) {
                    ((HomeFragment) fragment).clearBackStack();
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Rejected taps return early; selection checks then run in a fixed order, and each
                // refusal either opens a dialog or reselects currentTab.
                if (isDoubleClick()) {
                    return;
                }
                // While a profile update is pending only the profile tab is let through; other
                // tabs open the update dialog and the pager does not move.
                if (SharedPreferencesUtil.getInstance().isRequireUpdateProfile() && tab.getPosition() != POSITION_TAB_PROFILE) {
                    startActivity(intentProfile);
                    return;
                }
                // The reselect issued by a refusal lands here, since that position already equals
                // currentTab, so it stops without rerunning the checks.
                if (currentTab == tab.getPosition()) {
                    return;
                }
                // Until the view model has loaded its data every tab change is refused and the
                // previous tab reselected.
                if (!mViewModel.isDataLoaded()) {
                    changeTab(currentTab);
                    return;
                }
                // Entering home logs the view and refreshes the home page's realtime data.
                if (tab.getPosition() == 0) {
                    FenvalorManager.trackHomeView();
                    Fragment homeTabFragment = getSupportFragmentManager()
                            .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
                    if (homeTabFragment instanceof HomeFragment) {
                        ((HomeFragment) homeTabFragment).refreshHomeRealtimeData();
                    }
                }
                switch (tab.getPosition()) {
                    case 0:
                        tab.setIcon(eu.torlerel.spacetablayout.R.drawable.home_active);
                        break;
                    // Index 1 is the member card tab for e-commerce malls and the special tab
                    // otherwise; among the special icons only malls 21 and 22 switch to an active
                    // variant.
                    case 1:
                        if (MallConfigs.getInstance().isEcommerce()) {
                            tab.setIcon(R.drawable.ic_member_card_active);
                        } else {
                            switch (MallConfigs.getInstance().getMallId()) {
                                case 6:
                                    specialTab.setIcon(R.drawable.icon_tab_service);
                                    break;
                                case 8:
                                    // The lucky tab opens the game list instead of a page
                                    changeTab(currentTab);
                                    handleClickTabLucky();
                                    return;
                                case 9:
                                case 15:
                                    specialTab.setIcon(R.drawable.icon_tab_event);
                                    break;
                                case 16:
                                case 20:
                                    specialTab.setIcon(R.drawable.icon_tab_member_benefit);
                                    break;
                                case 21:
                                case 22:
                                    specialTab.setIcon(R.drawable.ic_tab_game_active);
                                    break;
                                default:
                                    specialTab.setIcon(R.drawable.icon_tab_event);
                                    break;
                            }
                        }
                        break;
                    case 2:
                        tab.setIcon(R.drawable.ic_empty);
                        break;
                    case 3:
                        new NotiGamePresenter(null);
                        if (MallConfigs.getInstance().isJoinedWaon()) {
                            FenvalorManager.trackScreenView(TrackingScreen.screenWaonVoucher);
                        } else {
                            FenvalorManager.trackScreenView(TrackingScreen.screenVoucher);
                        }
                        tab.setIcon(eu.torlerel.spacetablayout.R.drawable.evoucher_active);
                        break;
                    case 4:
                        tab.setIcon(eu.torlerel.spacetablayout.R.drawable.profile_active);
                        break;
                    default:
                        break;
                }
                // The special page gets its container screen first; an EC page before its launch
                // shows the coming-soon dialog and the previous tab returns.
                int position = tab.getPosition();
                if (position == POSITION_TAB_SPECIAL) {
                    Fragment specialFragment = getCurrentFragment(position);
                    if (specialFragment instanceof ContainerFragment) {
                        ((ContainerFragment) specialFragment).showScreen(true);
                    }
                    if (specialFragment instanceof EComFragment && !MallConfigs.getInstance().hasLaunchedEc()) {
                        showDialogECComingSoon();
                        changeTab(currentTab);
                        return;
                    }
                }
                // Example: a guest tapping member card sees DialogMemberShip,
                // changeTab(currentTab) reselects the old tab, whose nested call stops at the
                // currentTab check, and the pager never moves.
                if (tab.getPosition() == POSITION_TAB_MEMBER_CARD) {
                    if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null) {
                        DialogMemberShip dialogMemberShip = new DialogMemberShip(HomeActivity.this);
                        dialogMemberShip.confirmListener = HomeActivity.this;
                        dialogMemberShip.show();
                        changeTab(currentTab);
                        return;
                    }
                    // Without a loyalty card: no Waon card starts the registration check and
                    // refuses the tab; a Waon card whose status is not 3 shows the revoke dialog;
                    // otherwise customer info refreshes and the container shows.
                    if (!mViewModel.hasLoyaltyCard()) {
                        if (!mViewModel.hasWaonCard()) {
                            checkCanRegisterMemberShip();
                            changeTab(currentTab);
                            return;
                        }
                        if (mViewModel.getCustomerInfo().getValue().getCustomerWaon().memberCardStatus != 3) {
                            showDialogRevoke();
                            changeTab(currentTab);
                            return;
                        }
                        mViewModel.refreshCustomerInfo(false);
                        Fragment memberFragment = getCurrentFragment(tab.getPosition());
                        if (memberFragment instanceof ContainerFragment) {
                            ((ContainerFragment) memberFragment).showScreen(true);
                        }
                    } else {
                        // With a loyalty card, status 3 means revoked access: the dialog shows and
                        // the tab is refused.
                        if (mViewModel.getMemberStatus() == 3) {
                            showDialogRevoke();
                            changeTab(currentTab);
                            return;
                        }
                        mViewModel.refreshCustomerInfo(false);
                        Fragment memberFragment = getCurrentFragment(tab.getPosition());
                        if (memberFragment instanceof ContainerFragment) {
                            ((ContainerFragment) memberFragment).showScreen(true);
                        }
                    }
                    gaManager.trackEvent(MallEvents.eventScreenMemberCard);
                }
                // Only accepted selections reach here; currentTab is committed and the pager jumps
                // without animation.
                currentTab = tab.getPosition();
                viewPager.setCurrentItem(currentTab, false);
            }

            // Unselecting restores each tab's normal icon, using the same mall-id mapping as the
            // special tab's setup; this also runs for the refused tab when changeTab reverts.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        tab.setIcon(eu.torlerel.spacetablayout.R.drawable.home_normal);
                        return;
                    case 1:
                        if (MallConfigs.getInstance().isEcommerce()) {
                            tab.setIcon(R.drawable.ic_member_card);
                            return;
                        }
                        switch (MallConfigs.getInstance().getMallId()) {
                            case 6:
                                specialTab.setIcon(R.drawable.icon_tab_service);
                                return;
                            case 8:
                                specialTab.setIcon(R.drawable.icon_tab_lucky);
                                return;
                            case 9:
                            case 15:
                                specialTab.setIcon(R.drawable.icon_tab_event);
                                return;
                            case 16:
                            case 20:
                                specialTab.setIcon(R.drawable.icon_tab_member_benefit);
                                return;
                            case 21:
                            case 22:
                                specialTab.setIcon(R.drawable.ic_tab_game);
                                return;
                            default:
                                specialTab.setIcon(R.drawable.icon_tab_event);
                                return;
                        }
                    case 2:
                        tab.setIcon(R.drawable.ic_empty);
                        return;
                    case 3:
                        tab.setIcon(eu.torlerel.spacetablayout.R.drawable.evoucher_normal);
                        return;
                    case 4:
                        tab.setIcon(eu.torlerel.spacetablayout.R.drawable.profile_normal);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Moves to the home tab if needed, then opens the toolkit as a tab-type entry unless the
     * wanted screen is already on top of the home page's child stack.
     */
    private <F extends Fragment> void handleOpenScreen(String deepLinkKey, Class<F> fragmentClass) {
        try {
            if (tabLayout.getSelectedTabPosition() != POSITION_TAB_HOME) {
                changeTab(POSITION_TAB_HOME);
            }
            // With no child fragments, get(-1) throws and the catch swallows it, so nothing opens.
            List<Fragment> fragments = homeFragment.getChildFragmentManager().getFragments();
            // Only open the screen when it is not already on top
            if (!fragmentClass.isInstance(fragments.get(fragments.size() - 1))) {
                homeFragment.handleToolkitFunction(deepLinkKey, 1, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The action waits for HomeFragment's init callback, then runs at once if the data is loaded;
     * otherwise it runs on the first true data-loaded event.
     */
    private <F extends Fragment> void openScreenViaDeeplink(String deepLinkKey, Class<F> fragmentClass) {
        if (homeFragment == null)
            return;

        homeFragment.setInitCompletedListener(() -> {
            if (mViewModel.isDataLoaded()) {
                handleOpenScreen(deepLinkKey, fragmentClass);
                return;
            }
            // removeObservers drops every observer this activity holds on that event, so one wait
            // finishing also clears any other deeplink wait still pending on it.
            mViewModel.getDataLoadedEvent().observe(this, isLoaded -> {
                if (isLoaded) {
                    handleOpenScreen(deepLinkKey, fragmentClass);
                    mViewModel.getDataLoadedEvent().removeObservers(this);
                }
            });
        });
    }

    private void openScreenViaDeeplink(String toolKitKey, boolean isTab) {
        if (homeFragment == null)
            return;

        // Tab-style toolkits use type 1 and the others type 2, both passed to
        // HomeFragment.handleToolkitFunction.
        int type = 2;
        if (isTab) {
            type = 1;
        }
        final int toolkitType = type;
        homeFragment.setInitCompletedListener(() -> {
            if (mViewModel.isDataLoaded()) {
                homeFragment.handleToolkitFunction(toolKitKey, toolkitType, null);
                return;
            }
            mViewModel.getDataLoadedEvent().observe(this, isLoaded -> {
                if (isLoaded) {
                    homeFragment.handleToolkitFunction(toolKitKey, toolkitType, null);
                    mViewModel.getDataLoadedEvent().removeObservers(this);
                }
            });
        });
    }

    /**
     * Same wait as the toolkit deeplinks, but the final step is a plain tab change that
     * onTabSelected can still refuse.
     */
    private void changeTabPositionViaDeeplink(int position) {
        if (homeFragment == null)
            return;

        homeFragment.setInitCompletedListener(() -> {
            if (mViewModel.isDataLoaded()) {
                changeTab(position);
                return;
            }
            mViewModel.getDataLoadedEvent().observe(this, isLoaded -> {
                if (isLoaded) {
                    changeTab(position);
                    mViewModel.getDataLoadedEvent().removeObservers(this);
                }
            });
        });
    }

    private void handleDeeplink(Intent intent) {
        Uri uri = intent.getData();
        Log.d("Deeplink", "handleDeeplink: " + uri);
        if (uri != null) {
            // source_id defaults to 0 when absent or not a number.
            int sourceId = 0;
            try {
                if (uri.getQueryParameter("source_id") != null) {
                    sourceId = Integer.parseInt(uri.getQueryParameter("source_id"));
                }
            } catch (NumberFormatException ignored) {
            }

            String type = uri.getQueryParameter("type");
            // A language-specific parameter such as source_id[vi] overrides the plain one when it
            // holds a number.
            String langId = uri.getQueryParameter("source_id" + "[" + language + "]");
            if (langId != null && !langId.isEmpty()) {
                try {
                    sourceId = Integer.parseInt(langId);
                } catch (NumberFormatException ignored) {
                }
            }

            // A missing or non-numeric mall_id stays 0.
            int mallId = 0;
            try {
                mallId = Integer.parseInt(uri.getQueryParameter("mall_id"));
            } catch (Exception ignored) {
            }

            // Any path containing /product/ goes to the EC product page named by its last segment,
            // so a path ending /product/42 opens /product_detail/42 whatever the other parameters
            // say.
            if (uri.getPath().contains("/product/")) {
                handleEComDeeplink("/product_detail/" + uri.getPath().substring(uri.getPath().lastIndexOf("/") + 1));
                return;
            }

            if (!TextUtils.isEmpty(type)) {
                // Only links for the current mall open detail screens; a missing or different
                // mall_id goes to directScreen. Example: type=promo, source_id=5 with the current
                // mall opens promotion 5, while the same link without mall_id reaches
                // directScreen, which has no promo case and does nothing.
                if (mallId != 0 && mallId == MallConfigs.getInstance().getMallId()) {

                    // view e-voucher detail
                    if (type.equals("sharing_evoucher")) {
                        String selectedMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");
                        if (!selectedMall.equals("")) {
                            try {
                                if (sourceId != 0)
                                    CampaignInfoActivity.startCampaignInfoActivity(this, sourceId, 0);
                            } catch (Exception ignored) {
                            }
                        } else {
                            startActivity(new Intent(this, LoginActivity.class));
                            this.finish();
                        }
                    }

                    // view event detail
                    final List<String> deeplinkTypeList = Arrays.asList("sharing_event", "event", "lifestyle_event");
                    // Lifestyle events open the lifestyle event screen, the other two event types
                    // the ordinary event screen; without a selected mall each detail branch opens
                    // login and finishes.
                    if (deeplinkTypeList.contains(type)) {
                        String selectedMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");
                        if (!selectedMall.isEmpty()) {
                            try {
                                if (type.equals("lifestyle_event")) {
                                    DetailEventLifeStyleActivity.startDetailEventLifeStyleActivity(this, sourceId);
                                } else
                                    EventDetailActivity.startEventDetailActivity(this, sourceId);
                            } catch (Exception ignored) {
                            }
                        } else {
                            startActivity(new Intent(this, LoginActivity.class));
                            this.finish();
                        }
                    }

                    // challenge detail
                    if (type.equals("challenge")) {
                        // challenge_type 1 and 2 pick the two challenge screens; a missing, other
                        // or non-numeric value opens nothing.
                        String selectedMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");
                        if (!selectedMall.equals("")) {
                            try {
                                String challengeType = uri.getQueryParameter("challenge_type");
                                if (challengeType != null) {
                                    int challengeTypeInt = Integer.parseInt(challengeType);
                                    if (challengeTypeInt == 1) {
                                        DetailChallengeLifeStyleActivity.startChallengeDetailActivity(this, sourceId);
                                    } else if (challengeTypeInt == 2) {
                                        DetailMelveRoLifeStyleActivity.startChallengeDetailActivity(this, sourceId);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        } else {
                            startActivity(new Intent(this, LoginActivity.class));
                            this.finish();
                        }
                    }


                    if (type.equals("sharing_promotion") || type.equals("promo")) {
                        String selectedMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");
                        if (!selectedMall.equals("")) {
                            try {
                                PromotionDetailActivity.startPromoDetailActivity(this, sourceId);
                            } catch (Exception ignored) {
                            }
                        } else {
                            startActivity(new Intent(this, LoginActivity.class));
                            this.finish();
                        }
                    }

                    if (type.equals("news")) {
                        String selectedMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");
                        if (!selectedMall.equals("")) {
                            try {
                                NewsDetailActivity.startNewsDetailActivity(this, sourceId);
                            } catch (Exception ignored) {
                            }
                        } else {
                            startActivity(new Intent(this, LoginActivity.class));
                            this.finish();
                        }
                    }
                } else {
                    // The source id goes on as text, "0" when the link had none.
                    directScreen(type, String.valueOf(sourceId));
                }
            }
        }
    }

    /**
     * Each action has its own check; most point actions hand the extra stored under the same key
     * to requestCoinChange.
     */
    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        if ("ACTION_USE_VOUCHER".equals(action)) {
            changeToVoucherUsedTab();
        }

        if ("ACTION_REGISTER_SUCCESS".equals(action)) {
            mViewModel.refreshCustomerInfo(true);
        }

        if ("ACTION_DEDUCT_POINT_REDEMPTION".equals(action)) {
            String tab = intent.getStringExtra("ACTION_DEDUCT_POINT_REDEMPTION");
            mViewModel.requestCoinChange(tab);
        }

        if ("ACTION_ADD_POINT".equals(action)) {
            String tab = intent.getStringExtra("ACTION_ADD_POINT");
            mViewModel.requestCoinChange(tab);
        }

        if ("ACTION_ADD_POINT_INVITATION".equals(action)) {
            String tab = intent.getStringExtra("ACTION_ADD_POINT_INVITATION");
            mViewModel.requestCoinChange(tab);
        }

        if ("ACTION_ADD_POINT_BIRTHDAY".equals(action)) {
            String tab = intent.getStringExtra("ACTION_ADD_POINT_BIRTHDAY");
            mViewModel.requestCoinChange(tab);
        }

        // A consumption point push can also show the first-purchase popup before the coin change
        // request.
        if ("ACTION_ADD_POINT_CONSUMPTION".equals(action)) {
            boolean isFirst = intent.getBooleanExtra("KEY_FIRST_PURCHASE", false);
            int mallId = intent.getIntExtra("KEY_MALL_ID", -1);
            String content = intent.getStringExtra("KEY_MALL_MESSENGER");
            showPopup(isFirst, content, mallId);

            String tab = intent.getStringExtra("ACTION_ADD_POINT_CONSUMPTION");
            mViewModel.requestCoinChange(tab);
        }

        if ("ACTION_EXPIRE".equals(action)) {
            String tab = intent.getStringExtra("ACTION_EXPIRE");
            mViewModel.requestCoinChange(tab);
        }

        if ("ACTION_EXPIRE_DAY".equals(action)) {
            Intent intentNoti = new Intent(this, NotificationActivity.class);
            intentNoti.setAction("ACTION_OPEN_MEMBER_CARD_NOTI");
            startActivity(intentNoti);
        }

        if ("ACTION_DEDUCT_POINT_CANCELLATION".equals(action)) {
            String tab = intent.getStringExtra("ACTION_DEDUCT_POINT_CANCELLATION");
            mViewModel.requestCoinChange(tab);
        }


        if ("ACTION_FACILITY_SHOW_POPUP".equals(action)) {
            showPopupFacility(intent);
        }

        if ("ACTION_OPEN_NEWS_DETAIL".equals(action)) {
            NewsDetailActivity.startNewsDetailActivity(this, intent.getIntExtra("source_id", -1));
        }

        if ("ACTION_OPEN_EVENTS_DETAIL".equals(action)) {
            EventDetailActivity.startEventDetailActivity(this, intent.getIntExtra("source_id", -1));
        }

        if ("ACTION_OPEN_PROMOTION_DETAIL".equals(action)) {
            PromotionDetailActivity.startPromoDetailActivity(this, intent.getIntExtra("source_id", -1));
        }

        // The URL and HTML actions both read KEY_URL and open the same detail screen.
        if ("ACTION_OPEN_MANUAL_PUSH_URL".equals(action)) {
            String url = intent.getStringExtra("KEY_URL");
            if (!url.isEmpty()) {
                HtmlContentNotiDetailActivity.startNotiUrlDetailActivity(this, url);
            }
        }

        if ("ACTION_OPEN_MANUAL_PUSH_HTML".equals(action)) {
            String html = intent.getStringExtra("KEY_URL");
            if (!html.isEmpty()) {
                HtmlContentNotiDetailActivity.startNotiUrlDetailActivity(this, html);
            }
        }

        // The three EC extras are passed on as a map to openNotification, which acts only for
        // e-commerce malls.
        if ("ACTION_OPEN_ECOM".equals(action)) {
            HashMap<Object, Object> map = new HashMap<>();
            map.put("source_id", intent.getStringExtra("ecom_source_id"));
            map.put("source_type", intent.getStringExtra("ecom_source_type"));
            map.put("order_detail_id", intent.getStringExtra("ecom_order_detail_id"));
            openNotification(map);
        }

        if ("ACTION_OPEN_SURVEY".equals(action)) {
            showSurveyDialog();
        }

        if ("ACTION_COMPLETED_SURVEY".equals(action)) {
            showCompletedSurvey(intent);
        }
    }

    /**
     * Forwards the push body and type to FacilityActivity, which opens with the popup action.
     */
    private void showPopupFacility(Intent intent) {
        Intent intentFacility = new Intent();
        intentFacility.setClass(this, FacilityActivity.class);
        intentFacility.setAction("ACTION_FACILITY_SHOW_POPUP");
        intentFacility.putExtra("body", intent.getStringExtra("body"));
        intentFacility.putExtra("type", intent.getStringExtra("type"));
        startActivity(intentFacility);
    }

    /**
     * Without a selected mall every key opens login and finishes; with one, each key picks an EC
     * route, a toolkit or a tab, and unknown keys do nothing.
     */
    private void directScreen(String deepLinkKey, String sourceId) {

        String selectedMall = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", "");
        if (!selectedMall.equals("")) {
            switch (deepLinkKey) {
                case "ec_cart":
                    handleEComDeeplink("/shopping_cart");
                    break;
                case "ec_home":
                case "shopping":
                case "ecommerce":
                    handleEComDeeplink("");
                    break;
                // The fragment class only decides whether the screen is already on top; malls 21
                // and 22 check for the floor map, others for parking and map.
                case "parking_map":
                    if (MallConfigs.getInstance().getMallId() != 21 && MallConfigs.getInstance().getMallId() != 22) {
                        openScreenViaDeeplink("parking_map", ParkingAndMapFragment.class);
                    } else {
                        openScreenViaDeeplink("parking_map", FloorMapFragment.class);
                    }
                    break;
                case "redeem":
                case "my_voucher":
                    // Waits like the other deeplinks and then opens the voucher tab on its redeem
                    // list or its my-voucher list.
                    homeFragment.setInitCompletedListener(() -> {
                        if (mViewModel.isDataLoaded()) {
                            if (deepLinkKey.equals("redeem")) {
                                changeToRedeemVoucherTab();
                            } else {
                                changeToMyVoucherTab();
                            }
                            return;
                        }
                        mViewModel.getDataLoadedEvent().observe(this, isLoaded -> handleRedeemTabObserved(deepLinkKey, isLoaded));
                    });
                    break;
                case "reward":
                case "waon_register":
                    openScreenViaDeeplink("reward_coin", true);
                    break;
                case "member_benefits":
                    openScreenViaDeeplink("benefit", ContainerFragment.class);
                    break;
                case "promotion":
                    FenvalorManager.trackScreenView(TrackingScreen.screenPromotion);
                    openScreenViaDeeplink("promotion", PromotionFragment.class);
                    break;
                case "smart_locker":
                    openScreenViaDeeplink("locker", true);
                    break;
                case "lifestyles":
                    if (MallConfigs.getInstance().getMallId() != 21 && MallConfigs.getInstance().getMallId() != 22) {
                        openScreenViaDeeplink("lifestyle", HomeLifeStyleActivity.class);
                    } else {
                        openScreenViaDeeplink("lifestyle", SubToolkitFragment.class);
                    }
                    break;
                // Game and e-recruitment links act only for malls 21 and 22.
                case "game":
                    if (MallConfigs.getInstance().getMallId() == 21 || MallConfigs.getInstance().getMallId() == 22) {
                        openScreenViaDeeplink("game", HueGameFragment.class);
                    }
                    break;
                case "shops":
                    openScreenViaDeeplink("shops", StoreFragment.class);
                    break;
                case "e_recruitment":
                    if (MallConfigs.getInstance().getMallId() == 21 || MallConfigs.getInstance().getMallId() == 22) {
                        openScreenViaDeeplink("e_recruitment", true);
                    }
                    break;
                case "happy_challenge":
                    openScreenViaDeeplink("lifestyle_challenge", true);
                    break;
                case "step_counting":
                    openScreenViaDeeplink("lifestyle_step", true);
                    break;
                case "ec_product":
                    handleEComDeeplink("/product_detail/" + sourceId);
                    break;
                case "e_voucher":
                    changeTabPositionViaDeeplink(POSITION_TAB_VOUCHER);
                    break;
                case "ec_category":
                    handleEComDeeplink("/product_list/" + sourceId);
                    break;
                case "news_events":
                    openScreenViaDeeplink("news_event", NewsEventFragment.class);
                    break;
                case "services":
                    openScreenViaDeeplink("service", ServiceFragment.class);
                    break;
                case "customer_review":
                    openScreenViaDeeplink("lifestyle_review", true);
                    break;
                case "join_event":
                    openScreenViaDeeplink("lifestyle_event", true);
                    break;
                case "ec_coupons":
                    handleEComDeeplink("/coupon_page");
                    break;
                case "booking_facility":
                    openScreenViaDeeplink("facility_booking", true);
                    break;
                default:
                    break;
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            this.finish();
        }
    }

    /**
     * The parameter is an EC route, not the method channel; an empty route makes openEcomPage show
     * Flutter's EC home instead of sending a route.
     */
    private void handleEComDeeplink(String channel) {
        if (homeFragment == null)
            return;

        homeFragment.setInitCompletedListener(() -> {
            if (mViewModel.isDataLoaded()) {
                openEcomPage(channel);
                return;
            }
            mViewModel.getDataLoadedEvent().observe(this, isLoaded -> {
                if (isLoaded) {
                    openEcomPage(channel);
                    mViewModel.getDataLoadedEvent().removeObservers(this);
                }
            });
        });
    }

    /**
     * Runs on each data-loaded event but acts only on true, then stops observing.
     */
    private void handleRedeemTabObserved(String toolKitKey, Boolean isLoaded) {
        if (isLoaded) {
            if (toolKitKey.equals("redeem")) {
                changeToRedeemVoucherTab();
            } else {
                changeToMyVoucherTab();
            }
            mViewModel.getDataLoadedEvent().removeObservers(HomeActivity.this);
        }
    }

    private void showCompletedSurvey(Intent intent) {
        String body = intent.getStringExtra("body");
        String reward = intent.getStringExtra("reward");
        // Any reward other than no_reward gets the receiving-gift button.
        String buttonText = !"no_reward".equalsIgnoreCase(reward) ? getString(R.string.receiving_gift)
                : getString(R.string.dialog_close);
        DialogNotice dialogNotice = new DialogNotice(this, R.drawable.ic_e_survey, body, buttonText);
        dialogNotice.setCancelable(false);
        // After dismissing, a coin reward closes the survey and opens the member card tab, a
        // voucher reward closes it and opens my vouchers, and any other reward leaves the survey
        // as it is.
        dialogNotice.dismissListener = () -> {
            dialogNotice.dismiss();
            if ("coin".equalsIgnoreCase(reward)) {
                closeSurveyDialog();
                changeTab(POSITION_TAB_MEMBER_CARD);
                return;
            }
            if ("voucher".equalsIgnoreCase(reward)) {
                closeSurveyDialog();
                changeToMyVoucherTab();
            }
        };
        dialogNotice.show();
    }

    /**
     * Tagged SurveyDialogFragment so closeSurveyDialog can find it later.
     */
    public void showSurveyDialog() {
        FragmentManager fm = getSupportFragmentManager();
        Bundle args = new Bundle();
        SurveyDialogFragment dialogFragment = new SurveyDialogFragment();
        dialogFragment.setArguments(args);
        dialogFragment.show(fm, "SurveyDialogFragment");
    }

    /**
     * Returns the fragment the adapter holds for that tab, relying on instantiateItem handing back
     * the page already created; before setupComponent sets the adapter it returns null.
     */
    private Fragment getCurrentFragment(int tab) {
        if (viewPager.getAdapter() == null) return null;
        Fragment fragment = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, tab);
        return fragment;
    }

    private void getListMall() {
        mallService = RetrofitClient.getRetrofit().create(IMallService.class);
        DialogUtils.showProgress(this, true);
        apiObjCall = mallService.getAllMalls(7);
        // On failure the message is shown and the progress hidden; on success the list is stored
        // as JSON under list_mall.
        apiObjCall.enqueue(new MyCallback<MallApiObj>() {
            @Override
            public void onError(Call call, ApiObj baseApiObj) {
                String msg = ((ApiErrorObj) baseApiObj).getMessage();
                DialogUtils.showDialog(HomeActivity.this, msg, getResources().getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
                DialogUtils.showProgress(HomeActivity.this, false);
            }

            @Override
            public void onSuccess2(Call<MallApiObj> call, Response<MallApiObj> response) {
                DialogUtils.showProgress(HomeActivity.this, false);
                MallApiObj objList = response.body();
                mallData = objList.listMalls.dataList;

                Gson gson = new Gson();
                Type dataType = new TypeToken<List<MallData>>() {
                }.getType();
                String jsonString = gson.toJson(mallData, dataType);
                SharedPreferencesUtil.getInstance().saveString("list_mall", jsonString);
            }
        });

    }

    /**
     * The deeplink is handled first, then the action-specific cases, then the profile route extra,
     * then the shared action routing in handleIntent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeeplink(intent);
        Bundle params = intent.getExtras();
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            // A map request needs an attached home page; without one the method returns here,
            // which also skips the profile route and handleIntent.
            if (action.equals("ACTION_REQUEST_MAP")) {
                if (homeFragment == null || !homeFragment.isAdded()) {
                    return;
                }
                changeTab(POSITION_TAB_HOME);
                homeFragment.clearBackStack();
                String startDestination = intent.getStringExtra("PARAM_START_DESTINATION");
                String endDestination = intent.getStringExtra("PARAM_END_DESTINATION");
                homeFragment.requestMap(startDestination, endDestination);
            }
            // Editing waits for the profile tab's layout through changeTabProfile before
            // gotoEditProfileOf runs.
            if (action.equals("view_edit_profile")) {
                changeTabProfile(this::gotoEditProfileOf);
            }

            if (action.equals("ACTION_CONGRATULATION_TOP_REVIEW")) {
                if (!isFinishing()) {
                    String nameVoucher = intent.getStringExtra("name_voucher");
                    String dateReceive = intent.getStringExtra("month_top_review");
                    showDialogTopReviewCongratulation(dateReceive, nameVoucher);
                }
            }

            if (action.equals("ACTION_REGISTER_REWARDS")) {
                if (!isFinishing()) {
                    changeTab(POSITION_TAB_MEMBER_CARD);
                    // Users who already hold a loyalty card get a notice after the tab change.
                    boolean alreadyRegister = mViewModel.hasLoyaltyCard();
                    if (alreadyRegister)
                        showNoticeAlreadyRegisterMembership();
                }
            }

            if (action.equals("ACTION_EARN_COIN")) {
                if (!isFinishing()) {
                    changeTab(POSITION_TAB_MEMBER_CARD);
                }
            }

            if (action.equals(ACTION_OPEN_PROFILE_EDIT_EKYC)) {
                gotoUpdateEKYC();
            }
        }
        // The route flag counts only when present and true; it then opens the profile tab.
        if (params != null && params.containsKey("ROUTE_HOME_TO_PROFILE") && params.getBoolean("ROUTE_HOME_TO_PROFILE")) {
            params.remove("ROUTE_HOME_TO_PROFILE");
            changeTab(POSITION_TAB_PROFILE);
        }
        handleIntent(intent);
    }

    private void checkCanRegisterMemberShip() {
        mViewModel.checkCanRegisterMembership();
    }

    private void showNoticeAlreadyRegisterMembership() {
        final String title = getString(R.string.already_registered_membership);
        final Dialog confirmDialog = new DialogNotice(this, title);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * The second argument is the matched field sent to registration as pms_field_matched; the OK
     * button reads UPDATE NOW only for identification_number or phone with true, and NEXT
     * otherwise.
     */
    private void showDialogConfirmWaon(int content_dialog, String constrain_check_waon, boolean isShowCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_warning_has_header, null);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView buttonOk = view.findViewById(R.id.buttonOK);
        ImageView imgRedeemState = view.findViewById(R.id.imgRedeemState);
        ImageView btnClose = view.findViewById(R.id.btnClose);
        view.findViewById(R.id.tvTitle).setVisibility(View.GONE);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        tvContent.setText(getString(content_dialog));
        buttonOk.setText(getString(!constrain_check_waon.equals("identification_number") && !constrain_check_waon.equals("phone") || !isShowCancel
                ? R.string.next : R.string.update_now).toUpperCase());
        imgRedeemState.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_crown));
        btnClose.setOnClickListener(v -> dismissConfirmWaonDialog(dialog, v));
        buttonOk.setOnClickListener(v -> handleConfirmWaon(dialog, isShowCancel, constrain_check_waon));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
    }

    /**
     * True opens registration with the matched field, through the launcher when Flutter started
     * the flow; false goes through the switch below.
     */
    private void handleConfirmWaon(AlertDialog dialog, boolean isShowCancel, String constrain_check_waon) {
        dialog.dismiss();
        if (isShowCancel) {
            Intent intent = new Intent(this, RegisterMemberActivity.class);
            intent.putExtra("pms_field_matched", constrain_check_waon);
            if (isEcommerce) {
                activityResultLauncher.launch(intent);
                return;
            }
            startActivity(intent);
            return;
        }
        // Example: IDCardNotMigrated shows a NEXT button for phone; tapping it reopens the dialog
        // with the un_match_cccd text and UPDATE NOW, whose tap opens registration. A full match
        // syncs Waon through the view model instead.
        switch (constrain_check_waon) {
            case "full_match":
                mViewModel.waonRegisterSync();
                return;
            case "identification_number":
                showDialogConfirmWaon(R.string.un_match_phone, "identification_number", true);
                return;
            case "phone":
                showDialogConfirmWaon(R.string.un_match_cccd, "phone", true);
                return;
            default: {
                mViewModel.viewPopupJoinWaon();
                Fragment fragment = getCurrentFragment(POSITION_TAB_MEMBER_CARD);
                if (fragment instanceof ContainerFragment) {
                    ((ContainerFragment) fragment).showScreen(true);
                }
                return;
            }
        }
    }

    private void showDialogTerminalSuccess() {
        new TerminalMembershipSuccessDialog(this).show();
    }

    @Override
    public void onItemStoreClick(int storeId) {
        StoreDetailActivity.startStoreDetailActivity(this, storeId);
    }

    @Override
    public void onItemNewsClick(int newsId) {
        NewsDetailActivity.startNewsDetailActivity(this, newsId);
    }

    @Override
    public void onItemEventClick(int eventId) {
        EventDetailActivity.startEventDetailActivity(this, eventId);
    }

    @Override
    public void onItemPromotionClick(int promotionId) {
        PromotionDetailActivity.startPromoDetailActivity(this, promotionId);
    }

    // Game
    public void onItemGameClick(int position, IntroductionObj introObj) {
        // Opens the tapped introduction game; the Android path fills both the source and package
        // arguments.
        GamesActivity.startGameActivity(this, introObj.getAndroidPath(), position, introObj.getAndroidPath(), introObj.getSchemaAndroid());
    }

    @Override
    public void onLoadStoreSuccess(ListStoreObj listStoreObj) {

        DialogUtils.showProgress(HomeActivity.this, false);

        //save store list to share pref
        Gson gson = new Gson();

        Type type = new com.google.gson.reflect.TypeToken<ArrayList<StoreObj>>() {
        }.getType();
        Type typeCate = new com.google.gson.reflect.TypeToken<ArrayList<CatObj>>() {
        }.getType();
        Type typeFavoritesList = new com.google.gson.reflect.TypeToken<ArrayList<Integer>>() {
        }.getType();
        // Each list from the response is stored as JSON, and a null list as an empty JSON array,
        // so readers of these keys can always parse them.
        String jsonStoreList = (listStoreObj.getStoreObjList() != null) ? gson.toJson(listStoreObj.getStoreObjList(), type) : gson.toJson(new ArrayList<StoreObj>(), type);
        String jsonFavoriteStoreList = listStoreObj.getFavouritesList() != null ? gson.toJson(listStoreObj.getFavouritesList(), typeFavoritesList) : gson.toJson(new ArrayList<Integer>(), typeFavoritesList);

        String jsonCateList = (listStoreObj.getCategoryObjList() != null) ? gson.toJson(listStoreObj.getCategoryObjList(), typeCate) : gson.toJson(new ArrayList<StoreObj>(), type);

        SharedPreferencesUtil.getInstance().saveString("store_list", jsonStoreList);
        SharedPreferencesUtil.getInstance().saveString("list_favorite", jsonFavoriteStoreList);
        SharedPreferencesUtil.getInstance().saveString("category_list", jsonCateList);

        // Both broadcasts are limited to this app's package so only its own receivers learn the
        // stored lists changed.
        Intent intent = new Intent("LOAD_STORE");
        intent.setPackage(this.getPackageName());
        sendBroadcast(intent);

        Intent intent_favorite = new Intent("load_favorite");
        intent_favorite.setPackage(this.getPackageName());
        sendBroadcast(intent_favorite);
    }

    @Override
    public void onLoadStoreFailed(Object errorObj) {

        DialogUtils.showProgress(HomeActivity.this, false);
        if (errorObj instanceof ApiErrorObj) {
            if (!DialogUtils.isDialogShowing()) {
                ApiErrorObj apiErrorObj = (ApiErrorObj) errorObj;
                // Only one error dialog at a time: status -2 gets the no-internet title, any other
                // status the generic error title.
                if (apiErrorObj.getStatus() == -2) {
                    DialogUtils.showDialogWithTitle(this, getString(R.string.no_internet), apiErrorObj.getMessage(), getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
                } else {
                    DialogUtils.showDialogWithTitle(this, getString(R.string.dialog_title_error), apiErrorObj.getMessage(), getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
                }
            }
        }
    }

    @Override
    public void leftDialogButton(DialogFragment dialog, ConfirmDialogHasHeader.TypeDialog type) {
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Revoke dials the hotline without spaces, the fixed number for Waon holders and the mall
     * phone otherwise; ACTION_DIAL only fills the dialer. Register opens registration; other types
     * only dismiss.
     */
    @Override
    public void rightDialogButton(DialogFragment dialog, ConfirmDialogHasHeader.TypeDialog type) {
        dialog.dismissAllowingStateLoss();
        switch (type) {
            case REVOKE_MEMBER_SHIP:
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                if (mViewModel.hasWaonCard()) {
                    dialIntent.setData(Uri.parse("tel:19001234"));
                } else {
                    dialIntent.setData(Uri.parse("tel:" + GsonHelper.getSelectedMall().phone));
                }
                startActivity(dialIntent);
                break;
            case REGISTER_MEMBER_SHIP:
                startActivity(new Intent(this, RegisterMemberActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The voucher dialog's button closes the popup showPopup opened.
     */
    @Override
    public void onClick() {
        if (mVoucherDialog != null)
            mVoucherDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guest flag is cleared when the home screen is destroyed.
        SharedPreferencesUtil.getInstance().saveBoolean("LOGIN_AS_GUEST", false);

        // Unregistering a receiver that was never registered, as after the early return in
        // onCreate, throws; the catch absorbs it.
        try {
            unregisterReceiver(broadcastMyVoucherReceiver);
            unregisterReceiver(broadcastRegisterMemberReceiver);
            unregisterReceiver(broadcastOpenEcomTabReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view model's loading flag shows or hides the shared progress indicator.
     */
    private void setLoadingState(Boolean isLoading) {
        DialogUtils.showProgress(this, isLoading);
    }

    /**
     * Opens the profile editor with the launch intent's social-login flag, unless the editor is
     * already showing or the profile page does not exist.
     */
    void gotoEditProfileOf() {
        if (profileFragment != null && !EditProfileFragment.showing) {
            boolean isLoginSocial = getIntent().getBooleanExtra("is_login_social", false);
            profileFragment.gotoEdit(isLoginSocial);
        }
    }

    /**
     * The stored gift code is sent as the request argument, and the server's used flag decides the
     * gift icon.
     */
    private void checkGiftCodeUsed(String customerId) {
        IGiftCodeService apiService = RetrofitClient.getRetrofit().create(IGiftCodeService.class);
        Call<CheckGiftCodeResponseObj> call = apiService.checkGiftCodeUsed(customerId);
        call.enqueue(new MyCallback<CheckGiftCodeResponseObj>() {
            @Override
            public void onError(Call<CheckGiftCodeResponseObj> call, ApiObj baseApiObj) {
                if (baseApiObj instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
                    ApiErrorObj apiErrorObj = (ApiErrorObj) baseApiObj;
                    if (apiErrorObj.getStatus() == -2) {
                        DialogUtils.showDialogWithTitle(HomeActivity.this, HomeActivity.this.getString(R.string.no_internet), baseApiObj.getMessage(), HomeActivity.this.getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
                    } else {
                        DialogUtils.showDialogWithTitle(HomeActivity.this, HomeActivity.this.getString(R.string.dialog_title_error), baseApiObj.getMessage(), HomeActivity.this.getString(R.string.dialog_ok), (dialog, which) -> dialog.dismiss());
                    }
                }
            }

            @Override
            public void onSuccess2(Call<CheckGiftCodeResponseObj> call, Response<CheckGiftCodeResponseObj> response) {
                CheckGiftCodeObj obj = response.body().getCheckGiftCode();
                // Saving the returned flag means a non-zero answer stops setShowGiftCode from
                // asking again; 0 shows the gift icon and any other value hides it.
                SharedPreferencesUtil.getInstance().saveInt(obj.getIsGiftCodeUsed(), "is_gift_code_used");
                if (mIvHasGift != null) {
                    if (obj.getIsGiftCodeUsed() == 0) {
                        mIvHasGift.setVisibility(View.VISIBLE);
                    } else {
                        mIvHasGift.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
