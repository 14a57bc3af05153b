/*
 * Shows one voucher campaign's details and lets the user claim a voucher from it. onCreate works
 * out the campaign and tenant ids from the intent or the static fields, asks VoucherPresenter to
 * load the campaign, and shows a progress dialog until a load callback hides it. On success,
 * initView fills the views and sets the claim button's state from the campaign dates, the stock
 * counts, the user's received counts and the campaign type, then sends a Fenvalor view event. The
 * claim button checks the stored KYC flag and access token before calling assignVoucher. The
 * assign callbacks then either update the stored voucher count, broadcast and close, or show an
 * error dialog.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LifeStyleToolbar;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_evoucher.object.CampaignInfo;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Available_Voucher_Item;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Voucher_Item;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherContract;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherPresenter;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CampaignInfoActivity extends BaseActivity implements VoucherContract.Voucher_View {
    /**
     * Action of the package-restricted broadcast sent from onUpdaeReadSuccess.
     */
    public static final String UPDATE_READ_NOTI = "UPDATE_READ_NOTI";

    /**
     * Created in onCreate with this activity as its view, before any presenter call is made.
     */
    private VoucherPresenter mVoucherPresenter;

    /**
     * Static, so every instance and the launcher method share these two values; a later launch
     * overwrites them for any instance still open.
     */
    public static int mCampaignId;
    public static int mTenantId;
    /**
     * Per-instance ids that all loads, assignments and the Fenvalor event use, so a later launch
     * changing the statics does not retarget this screen.
     */
    private int mScreenCampaignId;
    private int mScreenTenantId;
    LifeStyleToolbar lifeStyleToolbar;
    ImageView ivVoucherLogo;
    TextView tvVoucherTitle;
    TextView tvTimeExpiredVoucher;
    TextView tvVoucherUsedPerTotal;
    TextView tvVoucherSaleContent;
    TextView tvVoucherDescription;
    TextView tvVoucherTermsOfUse;
    WebView wvVoucherTermsOfUse;
    Button btnUseVoucher;

    /**
     * The ids are set in static fields and also passed as intent extras. onCreate overwrites the statics only
     * when the launching intent has an action, so otherwise it loads the campaign with the values
     * set here.
     */
    public static void startCampaignInfoActivity(Activity activity, int campaign_id, int tenant_id) {
        activity.startActivity(new Intent(activity, CampaignInfoActivity.class)
                .putExtra("campaign_id", campaign_id)
                .putExtra("tenant_id", tenant_id));
        mCampaignId = campaign_id;
        mTenantId = tenant_id;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_voucher_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mVoucherPresenter = new VoucherPresenter(this);

        Intent intent = getIntent();
        // The statics, and the read-notification "id" extra, are taken from the intent only when
        // it carries an action; a plain explicit launch skips this whole block.
        if (intent != null && intent.getAction() != null) {
            mCampaignId = intent.getIntExtra("campaign_id", 0);
            mTenantId = intent.getIntExtra("tenant_id", 0);

            int id = intent.getIntExtra("id", 0);
            // Zero or a missing "id" extra skips the read update; a positive id leads to
            // onUpdaeReadSuccess or onUpdateReadFailed.
            if (id > 0) {
                mVoucherPresenter.updateReadNotification(id);
            }
        }
        // This screen keeps its own copy of the ids, taken from the intent extras when present.
        boolean hasIds = intent != null && intent.hasExtra("campaign_id");
        // Example: startCampaignInfoActivity(a, 5, 7) puts both extras, so the screen ids become 5
        // and 7; an intent with campaign_id but no tenant_id gives tenant 0, not the static value.
        mScreenCampaignId = hasIds ? intent.getIntExtra("campaign_id", 0) : mCampaignId;
        mScreenTenantId = hasIds ? intent.getIntExtra("tenant_id", 0) : mTenantId;
        setTitle(getString(R.string.tab_voucher_detail));

        GAManager gaManager = new GAManager(getApplicationContext());
        gaManager.trackEvent(MallEvents.eventScreenVoucherDetail);

        setTitleBold(false);

        showHideButtonSearch(false);

        overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);

        lifeStyleToolbar = findViewById(R.id.toolbarLifeStyle);
        ivVoucherLogo = findViewById(R.id.ivVoucherLogo);
        tvVoucherTitle = findViewById(R.id.tvVoucherTitle);
        tvTimeExpiredVoucher = findViewById(R.id.tvTimeExpiredVoucher);
        tvVoucherUsedPerTotal = findViewById(R.id.tvVoucherUsedPerTotal);
        tvVoucherSaleContent = findViewById(R.id.tvVoucherSaleContent);
        tvVoucherDescription = findViewById(R.id.tvVoucherDescription);
        tvVoucherTermsOfUse = findViewById(R.id.tvVoucherTermsOfUse);
        wvVoucherTermsOfUse = findViewById(R.id.wvVoucherTermsOfUse);
        btnUseVoucher = findViewById(R.id.btnUseVoucher);

        WebSettings webSettings = wvVoucherTermsOfUse.getSettings();
        // The terms-of-use HTML that initView loads into this WebView is rendered with JavaScript
        // on.
        webSettings.setJavaScriptEnabled(true);

        // The button is anchored to the parent's start edge with a 12dp start margin;
        // requestLayout makes the changed parameters take effect.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) btnUseVoucher.getLayoutParams();
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.setMarginStart((int) getResources().getDimension(R.dimen.space_12dp));
        btnUseVoucher.setLayoutParams(params);
        btnUseVoucher.requestLayout();

        lifeStyleToolbar.setOnClickBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the screen only when isDoubleClick returns false, so a rapid
                // second tap does nothing.
                if (!isDoubleClick()) {
                    finish();
                }
            }
        });

        // The request is started before the progress dialog is shown; both load callbacks hide
        // that dialog again.
        mVoucherPresenter.loadCampaignInfo(mScreenCampaignId);
        DialogUtils.showProgress(this, true);
    }

    @Override
    public void finish() {
        // The pop animations run after super.finish, matching the enter animations set in
        // onCreate; every path that closes this screen goes through here.
        super.finish();
        overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    @Override
    public void onLoadCampaignInfoSuccess(CampaignInfo info) {
        // Progress is hidden before initView, which may open a date-state dialog of its own.
        DialogUtils.showProgress(this, false);
        initView(info);
    }

    @Override
    public void onLoadCampaignInfoFailed(Object error) {
        DialogUtils.showProgress(this, false);
        error.toString();
        // Errors that are not ApiErrorObj only hide the progress and show nothing.
        if (error instanceof ApiErrorObj) {
            // When a dialog is already showing, no second one is stacked on it.
            if (DialogUtils.isDialogShowing()) return;
            ApiErrorObj errorObj = (ApiErrorObj) error;
            // Status -2 gets the no-internet title; every other status gets the generic error
            // title, both with the server message.
            if (errorObj.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(this, getString(R.string.no_internet), errorObj.getMessage(), getString(R.string.dialog_ok), (dialogInterface, i) -> dialogInterface.dismiss());
            } else {
                DialogUtils.showDialogWithTitle(this, getString(R.string.dialog_title_error), errorObj.getMessage(), getString(R.string.dialog_ok), (dialogInterface, i) -> dialogInterface.dismiss());

            }
        }
    }

    @Override
    public void onAssignSuccess(Object response) {
        DialogUtils.showProgress(this, false);

        // The stored "vouchers" count goes up by one per successful assignment, for example 3 to
        // 4; a missing key counts as 0, so it becomes 1.
        SharedPreferencesUtil pref = SharedPreferencesUtil.getInstance();
        int total = pref.preferences.getInt("vouchers", 0);
        SharedPreferencesUtil.getInstance().putInt(total + 1, "vouchers");

        Intent i = new Intent("assigned_voucher");
        // setPackage limits the "assigned_voucher" broadcast to receivers in this app before the
        // screen closes.
        i.setPackage(getPackageName());
        sendBroadcast(i);

        finish();
    }

    @Override
    public void onAssignFailed(Object error) {
        DialogUtils.showProgress(this, false);
        // Checks run in order: code 922, then status -2, then code 903, then the generic dialog,
        // so a 922 error shows the KYC dialog whatever its status.
        if (error instanceof ApiErrorObj) {
            if (DialogUtils.isDialogShowing()) return;
            ApiErrorObj errorObj = (ApiErrorObj) error;
            if (errorObj.getCode() == 922) {
                // The KYC dialog's action opens HomeActivity with "open_edit_profile" and closes
                // this screen.
                showDialogRequireKyc(() -> {
                    startActivity(HomeActivity.getIntent(CampaignInfoActivity.this, "open_edit_profile"));
                    finish();
                });
            } else if (errorObj.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(this, getString(R.string.no_internet), errorObj.getMessage(), getString(R.string.dialog_ok), (dialogInterface, i) -> dialogInterface.dismiss());
            } else if (errorObj.getCode() == 903) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CampaignInfoActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                // Code 903 uses a custom layout whose content is the voucher-not-available text
                // rather than the server message.
                View layout = inflater.inflate(R.layout.dialog_bus_error, null);
                builder.setView(layout);

                Dialog alertDialog = builder.create();

                layout.findViewById(R.id.txtTitle).setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.txtContent)).setText(getString(R.string.dialog_title_voucher_not_available));

                layout.findViewById(R.id.btnDone).setFocusable(false);
                // Done dismisses the dialog and reloads the campaign with a progress dialog, so
                // the button is rebuilt from fresh counts.
                layout.findViewById(R.id.btnDone).setOnClickListener(v1 -> {
                    alertDialog.dismiss();

                    mVoucherPresenter.loadCampaignInfo(mScreenCampaignId);
                    DialogUtils.showProgress(this, true);
                });

                // The transparent window lets the inflated layout's own background show;
                // setCancelable(false) leaves Done as the only way to close it.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.setCancelable(false);

                alertDialog.show();
            } else {
                DialogUtils.showDialogWithTitle(this, getString(R.string.dialog_title_error), errorObj.getMessage(), getString(R.string.dialog_ok), (dialogInterface, i) -> dialogInterface.dismiss());
            }
        }
    }

    @Override
    public void onUpdaeReadSuccess() {
        // send broadcast
        Intent i = new Intent(UPDATE_READ_NOTI);
        // Limited to this app's package, so only its own receivers see the read update.
        i.setPackage(getPackageName());
        sendBroadcast(i);
    }

    /**
     * The read update, voucher list and available voucher list callbacks are members of
     * Voucher_View that this screen leaves empty.
     */
    @Override
    public void onUpdateReadFailed(Object error) {

    }

    @Override
    public void onLoadVoucherSuccess(List<Obj_Voucher_Item> list) {

    }

    @Override
    public void onLoadVoucherFailed(Object error) {

    }

    @Override
    public void onLoadAvailableVoucherSuccess(List<Obj_Available_Voucher_Item> list) {

    }

    @Override
    public void onLoadAvailableVoucherFailed(Object error) {

    }

    @Override
    public void dosignUp() {
        // Opens account creation without finishing, so back returns to this campaign.
        Intent intent = new Intent();
        intent.setClass(CampaignInfoActivity.this, CreateAccountActivity.class);
        startActivity(intent);
    }

    @Override
    public void gotoLogin() {
        // The three mall keys are removed before the login screen opens, and this screen then
        // finishes.
        SharedPreferencesUtil.getInstance().remove("mall_id");
        SharedPreferencesUtil.getInstance().remove("selected_mall");
        SharedPreferencesUtil.getInstance().remove("mall_url");

        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void initView(CampaignInfo info) {
        // A null or empty image URL shows the placeholder directly; otherwise Glide shows the same
        // placeholder while loading and caches on disk.
        if (info.campaignImage == null || "".equals(info.campaignImage)) {
            ivVoucherLogo.setImageResource(R.drawable.voucher_placeholder);
        } else {
            Glide
                    .with(this)
                    .load(info.campaignImage)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.voucher_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(ivVoucherLogo);
        }

        tvVoucherTitle.setText(info.campaignName);

        // Both ends go through the same reformat, and the range is shown as "start - end".
        String start_time = DateTimeUtil.reformatToSlashDate(info.startTime, "yyyy-MM-dd HH:mm:ss");
        String end_time = DateTimeUtil.reformatToSlashDate(info.endTime, "yyyy-MM-dd HH:mm:ss");

        tvTimeExpiredVoucher.setText(start_time + " - " + end_time);

        tvVoucherUsedPerTotal.setVisibility(View.VISIBLE);

        // The label, a space, then the assigned and total counts, for example "Total 12/50".
        String stringTotalAssignedVouchers = getString(R.string.total_voucher) + " " + info.totalAssignedVouchers + "/" + info.totalVoucher;
        SpannableString spannable = new SpannableString(stringTotalAssignedVouchers);
        // The span runs from the label's length to the end of the assigned count; with label
        // "Total" and 12 assigned it covers indexes 5 to 8, " 12", in red, while "/50" keeps the
        // default color.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#E20000")), getString(R.string.total_voucher).length(), (getString(R.string.total_voucher) + " " + info.totalAssignedVouchers).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVoucherUsedPerTotal.setText(spannable, TextView.BufferType.SPANNABLE);

        tvVoucherSaleContent.setText(info.discountText);

        String dd = info.campaignDescription;
        tvVoucherDescription.setText(dd);

        Date startTime = DateTimeUtil.parseDateTime(info.startTime);
        Date endTime = DateTimeUtil.parseDateTime(info.endTime);
        long nowTime = System.currentTimeMillis();
        // The end date is checked before the start date, so an expired campaign always shows the
        // expired dialog. Either early return skips the terms of use, the button listener and the
        // Fenvalor event. A date that does not parse is null and skips its check.
        if (endTime != null && nowTime > endTime.getTime()) {
            disableVoucherButton();
            btnUseVoucher.setText(R.string.get_voucher);
            showTimeStateDialog(getString(R.string.voucher_expired));
            return;
        }
        if (startTime != null && nowTime < startTime.getTime()) {
            disableVoucherButton();
            btnUseVoucher.setText(R.string.get_voucher);
            showTimeStateDialog(getString(R.string.voucher_not_ready));
            return;
        }

        // Non-empty HTML goes to the WebView with a null base URL; null or empty HTML falls back
        // to the plain-text terms in the TextView.
        String termUseHtml = info.campaignTermsOfUseHtml;
        if (termUseHtml != null && !termUseHtml.isEmpty()) {
            tvVoucherTermsOfUse.setVisibility(View.GONE);

            wvVoucherTermsOfUse.setVisibility(View.VISIBLE);
            wvVoucherTermsOfUse.setScrollbarFadingEnabled(true);
            wvVoucherTermsOfUse.loadDataWithBaseURL(null, info.campaignTermsOfUseHtml, "text/html", "UTF-8", null);
        } else {
            wvVoucherTermsOfUse.setVisibility(View.GONE);
            tvVoucherTermsOfUse.setVisibility(View.VISIBLE);
            tvVoucherTermsOfUse.setText(info.campaignTermsOfUse);
        }

        // assignedVoucher 0 leads to a stock check; any other value leads to a check of the user's
        // own counts.
        if (info.assignedVoucher == 0) {
            // Only exact equality marks the campaign out of stock, for example 50 of 50; 49 of 50
            // keeps the button active.
            if (info.totalAssignedVouchers == info.totalVoucher) {
                btnUseVoucher.setBackgroundResource(R.drawable.button_inactive);
                btnUseVoucher.setTextColor(Color.parseColor("#999999"));
                btnUseVoucher.setText(R.string.out_of_stock);
                btnUseVoucher.setClickable(false);
                btnUseVoucher.setEnabled(false);
            } else {
                btnUseVoucher.setBackgroundResource(R.drawable.button_border);
                btnUseVoucher.setTextColor(Color.parseColor("#ffffff"));
                btnUseVoucher.setText(R.string.get_voucher);
                btnUseVoucher.setClickable(true);
                btnUseVoucher.setEnabled(true);
                btnUseVoucher.setOnClickListener(v -> {
                    // Campaigns needing KYC stop here when the stored "kyc" flag is false or
                    // absent, and offer the profile edit instead.
                    if (info.isRequireKyc()) {
                        boolean kycRegister = SharedPreferencesUtil.getInstance().preferences.getBoolean("kyc", false);
                        if (!kycRegister) {
                            showDialogRequireKyc(() -> {
                                startActivity(HomeActivity.getIntent(CampaignInfoActivity.this, "open_edit_profile"));
                                finish();
                            });
                            return;
                        }
                    }
                    String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
                    // Without a stored access token, the membership dialog opens with this
                    // activity as its confirm listener, and no assignment is sent.
                    if (token != null) {
                        // Assignment uses this screen's own ids, so it targets the campaign and
                        // tenant this screen was opened for.
                        mVoucherPresenter.assignVoucher(mScreenCampaignId, mScreenTenantId);
                        DialogUtils.showProgress(CampaignInfoActivity.this, true);
                    } else {
                        DialogMemberShip dialogMemberShip = new DialogMemberShip(CampaignInfoActivity.this);
                        dialogMemberShip.confirmListener = CampaignInfoActivity.this;
                        dialogMemberShip.show();
                    }
                });
            }
        } else {
            // The button is disabled when the user still holds an unused voucher or has reached
            // the maximum, for example 2 received with a maximum of 2.
            if (info.unusedVouchersCount > 0 || info.receivedVouchersCount >= info.maxVoucher) {
                btnUseVoucher.setBackgroundResource(R.drawable.button_inactive);
                btnUseVoucher.setTextColor(Color.parseColor("#999999"));
                btnUseVoucher.setText(R.string.have_gotten_voucher);
                btnUseVoucher.setClickable(false);
                btnUseVoucher.setEnabled(false);
            } else {
                btnUseVoucher.setBackgroundResource(R.drawable.button_border);
                btnUseVoucher.setTextColor(Color.parseColor("#ffffff"));
                btnUseVoucher.setText(R.string.get_voucher);
                btnUseVoucher.setClickable(true);
                btnUseVoucher.setEnabled(true);
                // Same claim flow as the stock branch: KYC check, then token check, then
                // assignment with this screen's ids.
                btnUseVoucher.setOnClickListener(v -> {
                    if (info.isRequireKyc()) {
                        boolean kycRegister = SharedPreferencesUtil.getInstance().preferences.getBoolean("kyc", false);
                        if (!kycRegister) {
                            showDialogRequireKyc(() -> {
                                startActivity(HomeActivity.getIntent(CampaignInfoActivity.this, "open_edit_profile"));
                                finish();
                            });
                            return;
                        }
                    }
                    String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
                    if (token != null) {
                        mVoucherPresenter.assignVoucher(mScreenCampaignId, mScreenTenantId);
                        DialogUtils.showProgress(CampaignInfoActivity.this, true);
                    } else {
                        DialogMemberShip dialogMemberShip = new DialogMemberShip(CampaignInfoActivity.this);
                        dialogMemberShip.confirmListener = CampaignInfoActivity.this;
                        dialogMemberShip.show();
                    }
                });
            }
        }

        // Applied last, so any campaign type other than 1 ends disabled with the get-voucher label
        // even if a branch above enabled it; the listener stays attached, but a disabled button
        // does not fire it.
        if (info.campaignType != 1) {
            btnUseVoucher.setBackgroundResource(R.drawable.button_inactive);
            btnUseVoucher.setTextColor(Color.parseColor("#999999"));
            btnUseVoucher.setText(R.string.get_voucher);
            btnUseVoucher.setClickable(false);
            btnUseVoucher.setEnabled(false);
        }

        // Track the campaign view in Fenvalor
        FenvalorSdk fenvalorSdk = FenvalorSdk.getInstance();
        // The event reports this screen's ids as strings, together with the campaign totals from this
        // load.
        Bundle objectProperties = FenvalorManager.getCampaignObject(String.valueOf(mScreenCampaignId), String.valueOf(mScreenTenantId));
        Bundle eventProperties = FenvalorManager.getCommonProperties();
        // The totals come from this load, so a reload after a 903 error sends a second event with
        // the new counts.
        eventProperties.putInt("available_vouchers", info.totalVoucher);
        eventProperties.putInt("delivered_vouchers", info.totalAssignedVouchers);
        eventProperties.putString("voucher_type", "AMV voucher");
        FenvalorTrackEvent trackEvent = new FenvalorTrackEvent("view_campaign_voucher");
        trackEvent.setObjectProperties(objectProperties);
        trackEvent.setEventProperties(eventProperties);
        // The props id and the event name are passed as fixed strings.
        trackEvent.setPropsId("FENVALOR_PROPS_ID");
        fenvalorSdk.track(trackEvent);
    }

    private boolean isVietnamese() {
        String langCode;
        // A stored "lang_code" wins; otherwise "language_key" is read, with the device language as
        // its default.
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            langCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            SharedPreferencesUtil util = SharedPreferencesUtil.getInstance();
            String language = Locale.getDefault().getLanguage();
            langCode = util.preferences.getString("language_key", language);
        }
        // The match ignores case, so "VI" also counts; example: no stored keys and a device
        // language of "vi" gives true.
        return langCode != null && langCode.equalsIgnoreCase("vi");
    }

    /**
     * The button text is left as it is, so each caller sets its own label afterwards.
     */
    private void disableVoucherButton() {
        btnUseVoucher.setBackgroundResource(R.drawable.button_inactive);
        btnUseVoucher.setTextColor(Color.parseColor("#999999"));
        btnUseVoucher.setClickable(false);
        btnUseVoucher.setEnabled(false);
    }

    private void showTimeStateDialog(String message) {
        // The dialog cannot be cancelled, so only OK closes it; the screen stays open with the
        // button disabled.
        AlertDialog.Builder builder = new AlertDialog.Builder(CampaignInfoActivity.this);
        builder.setMessage(message).setCancelable(false).setPositiveButton(R.string.dialog_ok, (dialog, id) -> {
            dialog.dismiss();
        });
        builder.show();
    }
}
