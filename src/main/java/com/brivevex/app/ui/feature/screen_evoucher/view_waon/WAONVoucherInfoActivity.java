/*
 * Shows the detail of one WAON voucher passed in the launching intent: its image, its HTML
 * description and, for the "mine" tab, a button that opens a barcode dialog. The two start helpers
 * pack the voucher, the tab name and an optional membership code into extras, which onCreate reads
 * back before initView picks the image, the button and the tracking event by tab. A receiver
 * registered in onCreate and unregistered in onDestroy closes the screen on a "waon_voucher_used"
 * broadcast, then sends "use_voucher_success" within this app and records the use. Every close
 * plays the pop animation set in finish.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view_waon;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import compat.ReceiverCompat;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LifeStyleToolbar;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.dialog.ShowBarcodeDialog;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class WAONVoucherInfoActivity extends BaseActivity {

    /**
     * Key for the serializable voucher extra; the tab and membership code use the literal keys
     * "tab" and "membership_code".
     */
    private static final String VOUCHER_PARAM_VOUCHER_INFO = "VOUCHER_PARAM_VOUCHER_INFO";

    LifeStyleToolbar lifeStyleToolbar;
    ImageView ivVoucherLogo;
    TextView tvVoucherDescription;
    Button btnUseVoucher;

    WAONVoucher voucherInfo;
    String tab;
    /**
     * Set only by the four-argument starter; otherwise null, and passed to the barcode dialog as
     * is.
     */
    String membershipCode;

    @Override
    public void finish() {
        super.finish();
        // Exit animation that pairs with the enter animation set in onCreate.
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_waon_voucher_detail;
    }

    @Override
    public void dosignUp() {
        Intent intent = new Intent();
        intent.setClass(this, CreateAccountActivity.class);
        startActivity(intent);
    }

    @Override
    public void gotoLogin() {
        // Clears the stored mall selection before opening login and closing this screen.
        SharedPreferencesUtil.getInstance().remove("mall_id");
        SharedPreferencesUtil.getInstance().remove("selected_mall");
        SharedPreferencesUtil.getInstance().remove("mall_url");

        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Sends no membership code, so a "mine" voucher opened this way hands null to the barcode
     * dialog.
     */
    public static void startWAONVoucherInfoActivity(Activity activity, WAONVoucher voucherDetail, String voucherType) {
        Intent intent = new Intent(activity, WAONVoucherInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(VOUCHER_PARAM_VOUCHER_INFO, voucherDetail);
        bundle.putString("tab", voucherType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void startWAONVoucherInfoActivity(Activity activity, WAONVoucher voucherDetail, String voucherType, String membershipCode) {
        Intent intent = new Intent(activity, WAONVoucherInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(VOUCHER_PARAM_VOUCHER_INFO, voucherDetail);
        bundle.putString("tab", voucherType);
        bundle.putString("membership_code", membershipCode);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.waon_voucher_info));
        GAManager gaManager = new GAManager(getApplicationContext());
        gaManager.trackEvent(MallEvents.voucherDetailScreen);
        setTitleBold(false);
        showHideButtonSearch(false);

        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);
        lifeStyleToolbar = findViewById(R.id.toolbarLifeStyle);
        ivVoucherLogo = findViewById(R.id.ivVoucherLogo);
        tvVoucherDescription = findViewById(R.id.tvVoucherDescription);
        btnUseVoucher = findViewById(R.id.btnUseVoucher);

        lifeStyleToolbar.setOnClickBackListener(view -> handleBackClick(view));

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                voucherInfo = (WAONVoucher) bundle.getSerializable(VOUCHER_PARAM_VOUCHER_INFO);
                tab = bundle.getString("tab");
                membershipCode = bundle.getString("membership_code");

                // Without a voucher extra the views keep their layout defaults; the tab and code
                // are still read.
                if (voucherInfo != null) {
                    initView(voucherInfo);
                }
            }
        }

        IntentFilter filter = new IntentFilter("waon_voucher_used");
        // On Android 13 (API 33) and later registration goes through ReceiverCompat, below that
        // through the plain registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(this, closeScaneReceiver, filter);
        } else {
            registerReceiver(closeScaneReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate on both paths, so the receiver does not outlive the
        // activity.
        unregisterReceiver(closeScaneReceiver);
        super.onDestroy();
    }

    private void initView(WAONVoucher mVoucherDetail) {
        // The placeholder is used when there is no image object or its URL is the empty string;
        // any other URL goes to Glide, which shows the same placeholder while loading.
        if (mVoucherDetail.getFeatureDetailImage() == null || "".equals(mVoucherDetail.getFeatureDetailImage().getUrl())) {
            ivVoucherLogo.setImageResource(R.drawable.voucher_placeholder);
        } else {
            Glide.with(this).load(mVoucherDetail.getFeatureDetailImage().getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.voucher_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivVoucherLogo);
        }

        // The tab picks the extras: "mine" gets the use button and a view event, "redeem" a coin
        // event, "available" a campaign view event; any other tab, or none, shows just the image
        // and text.
        if (tab != null && tab.equals("mine")) {
            btnUseVoucher.setVisibility(View.VISIBLE);
            btnUseVoucher.setText(getString(R.string.use_voucher));
            btnUseVoucher.setOnClickListener(view -> showBarcodeDialog(mVoucherDetail, view));

            // fenvalor tracking event
            FenvalorManager.trackWaonVoucher("view_voucher_detail", mVoucherDetail);
        } else if (tab != null && tab.equals("redeem")) {
            long pointNumber = mVoucherDetail.getPointNumber();
            // The range check keeps the int cast from wrapping: a point count of 3,000,000,000
            // lies outside the int range, so no redeem event is sent for it.
            if (pointNumber <= Integer.MAX_VALUE && pointNumber >= Integer.MIN_VALUE) {
                FenvalorManager.trackRedeemCoin(Integer.parseInt(mVoucherDetail.getId()), (int) pointNumber, false);
            }
        } else if (tab != null && tab.equals("available")) {
            // fenvalor tracking event
            FenvalorSdk fenvalorSdk = FenvalorSdk.getInstance();
            // Campaign object and common properties are built from the voucher id, then tagged
            // with voucher_type "waon" before tracking.
            Bundle objectProperties = FenvalorManager.getCampaignObject(mVoucherDetail.getId(), "");
            Bundle eventProperties = FenvalorManager.getCommonProperties();
            eventProperties.putString("voucher_type", "waon");
            FenvalorTrackEvent trackEvent = new FenvalorTrackEvent("view_campaign_voucher");
            trackEvent.setObjectProperties(objectProperties);
            trackEvent.setEventProperties(eventProperties);
            trackEvent.setPropsId("YOUR_FENVALOR_PROPS_ID");
            fenvalorSdk.track(trackEvent);
        }

        // Content is rendered as HTML in compact mode, the mode flag taking effect on API 24 and
        // later.
        tvVoucherDescription.setText(Html.fromHtml(mVoucherDetail.getContent(), Html.FROM_HTML_MODE_COMPACT));
    }

    private void showBarcodeDialog(WAONVoucher mVoucherDetail, View view) {
        ShowBarcodeDialog.getInstance(membershipCode, mVoucherDetail).show(getSupportFragmentManager(), "ShowBarcodeDialog");
    }

    private void handleBackClick(View view) {
        // Taps that isDoubleClick reports as repeated are ignored, so one quick double tap closes
        // the screen once.
        if (!isDoubleClick()) {
            finish();
        }
    }

    private final BroadcastReceiver closeScaneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is also checked here, ignoring case, even though the filter registers
            // only this action.
            if ("waon_voucher_used".equalsIgnoreCase(intent.getAction())) {
                finish();

                Intent useSuccessIntent = new Intent("use_voucher_success");
                // Restricting the broadcast to this package keeps it from reaching other apps.
                useSuccessIntent.setPackage(getPackageName());
                sendBroadcast(useSuccessIntent);

                // fenvalor tracking event
                FenvalorManager.trackWaonVoucher("use_voucher", voucherInfo);
            }
        }
    };
}
