/*
 * Shows one e-voucher's details and lets the user redeem it through a QR-code dialog or give it to
 * another phone number. initView(Bundle) takes the voucher code, campaign id and tenant id from
 * static fields or the launch intent, requests the detail and registers a broadcast receiver.
 * Outcomes arrive as events on the view model's eventLiveData, which bindStateView routes to the
 * load, use and give handlers. Redeeming runs from the use button through the QR dialog, a confirm
 * dialog and useVoucherCode; a "close_scane_voucher" broadcast then dismisses the QR dialog and
 * shows the success dialog. The static ids and the dialog field are shared state read by several
 * of these steps.
 */
package com.brivevex.app.ui.feature.screen_evoucher.voucher_detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.ActivityVoucherDetailBinding;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.base.dialog.InputSendVoucherDialog;
import com.brivevex.app.ui.base.dialog.NoticeDialogListener;
import com.brivevex.app.ui.base.dialog.VoucherDialog;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.screen_evoucher.object.VoucherDetail;
import com.brivevex.app.ui.feature.screen_evoucher.view.VoucherQRCodeDialog;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabhome.DialogUpdateProfile;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.evoucher.RedeemVoucherDialog;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.account.devicetoken.GsonHelper;

import compat.ReceiverCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements three dialog callbacks: onGiveVoucher for the phone number entered in
 * InputSendVoucherDialog, rightDialogButton and leftDialogButton for the ConfirmDialogHasHeader
 * shown when giving fails, and onClick for the VoucherDialog shown when giving succeeds.
 */
public class VoucherDetailActivity extends BaseMVVMActivity<ActivityVoucherDetailBinding, VoucherDetailViewModel>
        implements InputSendVoucherDialog.OnClickGiveVoucher, NoticeDialogListener, VoucherDialog.VoucherDialogListener {

    /**
     * Static, so the values are shared by every instance. They are set by
     * startVoucherDetailActivity or by intent extras in initView, then read by the detail request,
     * redemption, tracking and the receiver.
     */
    public static int mCampaignId;
    public static int mTenantId;
    public static String mVoucherCode = "";
    /**
     * Title and body text for the use-success dialog built in closeScaneReceiver; this class only
     * reads them.
     */
    public static String title = "";
    public static String message = "";
    /**
     * Holds the most recent QR dialog so closeScaneReceiver can dismiss it; each use tap and each
     * successful use replaces it.
     */
    private VoucherQRCodeDialog dialog;

    /**
     * Changes background, text colour, clickable and enabled together, so a disabled button both
     * looks inactive and ignores taps.
     */
    private void isEnableButton(Button button, boolean isEnable) {
        if (!isEnable) {
            button.setBackgroundResource(R.drawable.button_inactive);
            button.setTextColor(getResources().getColor(R.color.text_light_gray_voucher));
        } else {
            button.setBackgroundResource(R.drawable.button_border);
            button.setTextColor(getResources().getColor(R.color.colorWhite));
        }
        button.setClickable(isEnable);
        button.setEnabled(isEnable);
    }


    /**
     * Used as the KYC prompt's action before redeeming; finishing here means back navigation from
     * the profile screen does not return to this voucher.
     */
    private void openEditProfile() {
        Intent intent = HomeActivity.getIntent(this, "open_edit_profile");
        startActivity(intent);
        finish();
    }

    /**
     * Passed to the QR dialog as its use listener, so tapping use inside that dialog opens the
     * confirm step.
     */
    private void invokeShowConfirmUseVoucher(VoucherDetail voucherDetail) {
        showConfirmUseVoucher(voucherDetail);
    }

    /**
     * Ignores repeated taps and vouchers that have no code, since the QR dialog and the use
     * request both need the code.
     */
    private void onUseVoucherButtonClick(VoucherDetail voucherDetail, View view) {
        if (isDoubleClick() || voucherDetail.voucherCode == null) {
            return;
        }
        // Campaigns that require KYC can only be used once the user's KYC flag is set
        if(voucherDetail.campaign != null && voucherDetail.campaign.isRequireKyc()
                && !SharedPreferencesUtil.getInstance().preferences.getBoolean("kyc", false)){
            showDialogRequireKyc(this::openEditProfile);
        } else {
            // The user id is read from preferences as text, so a missing id becomes "0". The new
            // dialog is stored in the field before it is shown so the receiver can close it later.
            dialog = new VoucherQRCodeDialog(this, voucherDetail.voucherCode, "" + viewModel.prefs.preferences.getInt("user_id", 0), mCampaignId, voucherDetail.code_type,
                    voucherDetail.getRequired_to_click(), voucherDetail.getIs_display_code(), voucherDetail.pin);
            dialog.onUseVoucherListener = () -> invokeShowConfirmUseVoucher(voucherDetail);
            dialog.show();
        }
    }

    /**
     * Dismiss handler for the no-internet error dialog in onLoadVoucherDetailFailed.
     */
    private static void dismissErrorDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Dismiss handler for the general error dialog in onLoadVoucherDetailFailed.
     */
    private static void dismissNoticeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Action of the KYC prompt shown when the server rejects a use with code 922; like
     * openEditProfile it finishes this screen.
     */
    private void openEditProfileAfterUseFailure() {
        Intent intent = HomeActivity.getIntent(this, "open_edit_profile");
        startActivity(intent);
        finish();
    }

    /**
     * The number entered in the dialog comes back through onGiveVoucher, which sends the voucher.
     */
    private void onSendVoucherButtonClick(View view) {
        if (isDoubleClick() || viewModel.voucherDetail.voucherCode == null) {
            return;
        }

        InputSendVoucherDialog.getInstance().show(getSupportFragmentManager(), "InputSendVoucherDialog");

    }

    private void onBackButtonClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        finish();
    }

    /**
     * Asks for confirmation before the voucher is spent; nothing is sent until the confirm button
     * fires.
     */
    private void showConfirmUseVoucher(VoucherDetail voucherDetail) {
        RedeemVoucherDialog errorDialog = new RedeemVoucherDialog(this);
        errorDialog.binding.firstButton.setText(R.string.use_voucher);
        // The ids, user id and code are read when confirm is tapped, so the values current at that
        // moment are sent.
        errorDialog.confirmListener = () -> {
            // The progress indicator shown here is hidden by onUseVoucherSuccess or
            // onUseVoucherFailed.
            DialogUtils.showProgress(this, true);
            VoucherDetailViewModel viewModel = this.viewModel;
            int campaignId = mCampaignId;
            int segmentId = mTenantId;
            // A missing user id is sent as 0.
            int userId = SharedPreferencesUtil.getInstance().preferences.getInt("user_id", 0);
            String voucherCode = voucherDetail.voucherCode;
            // The result returns through VoucherDetailViewModel$2, which receives mTenantId as its
            // segment id.
            viewModel.voucherService.useVoucherCode(campaignId, userId, voucherCode)
                    .enqueue(new VoucherDetailViewModel$2(viewModel, campaignId, segmentId, voucherDetail));
        };
        errorDialog.showRedeemResult(4);
        errorDialog.show();
    }

    /**
     * Not cancelable, so the back key or a tap outside does not close it; the user has to press
     * its OK button.
     */
    private void showErrorUseCode() {
        RedeemVoucherDialog errorDialog = new RedeemVoucherDialog(this);
        errorDialog.setCancelable(false);
        errorDialog.showRedeemResult(5);
        errorDialog.binding.firstButton.setText(R.string.txt_dialog_ok);
        errorDialog.confirmListener = null;
        errorDialog.show();
    }

    /**
     * startActivity only schedules the launch, so the static fields assigned after it are already
     * set when the new instance's initView reads them. The intent carries no action, so initView
     * keeps these static values.
     */
    public static void startVoucherDetailActivity(Activity activity, String mVoucherCode, int mCampaignId,
            int mTenantId) {
        activity.startActivity(new Intent(activity, VoucherDetailActivity.class));
        VoucherDetailActivity.mVoucherCode = mVoucherCode;
        VoucherDetailActivity.mCampaignId = mCampaignId;
        VoucherDetailActivity.mTenantId = mTenantId;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_voucher_detail;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The give-away button is shown before the detail loads; initView(VoucherDetail) disables
        // it for used vouchers.
        binding.buttonGiveAwayVoucher.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Only an intent with an action overrides the static ids; explicit launches have none.
        // Missing int extras become 0.
        if (intent != null && intent.getAction() != null) {
            mVoucherCode = intent.getStringExtra("voucher_code");
            mCampaignId = intent.getIntExtra("campaign_id", 0);
            mTenantId = intent.getIntExtra("tenant_id", 0);
        }
        setTitle(getString(R.string.tab_voucher_detail));
        GAManager gaManager = new GAManager(getApplicationContext());
        gaManager.trackEvent(MallEvents.eventScreenVoucherDetail);

        setTitleBold(false);
        showHideButtonSearch(false);

        this.overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);
        VoucherDetailViewModel viewModel = this.viewModel;
        // Loading is set here and the progress dialog is shown below; onLoadVoucherDetailSuccess
        // or onLoadVoucherDetailFailed hides the progress dialog.
        viewModel.loading.setValue(Boolean.TRUE);
        SharedPreferencesUtil prefs = viewModel.prefs;
        String savedLanguage = prefs.preferences.getString("lang_code", null);
        SharedPreferences preferences = prefs.preferences;
        // A saved "lang_code" wins. Otherwise "language_key" is used, falling back to the device
        // language; for example, with no keys stored on an English device the request uses "en".
        String language = savedLanguage != null ? preferences.getString("lang_code", null)
                : preferences.getString("language_key", Locale.getDefault().getLanguage());
        int userId = preferences.getInt("user_id", 0);
        // The mall id comes from the "selected_mall" JSON stored in preferences.
        int mallId = (GsonHelper.fromJson(MallData.class, preferences.getString("selected_mall", ""))).id;
        viewModel.voucherService.getVoucherDetail(language, mVoucherCode, userId, mallId, mCampaignId, mTenantId)
                .enqueue(new VoucherDetailViewModel$1(viewModel));
        DialogUtils.showProgress(this, true);

        IntentFilter filter = new IntentFilter("close_scane_voucher");
        // Android 13 and later register through ReceiverCompat; older versions use plain
        // registerReceiver, which the SuppressLint on this method covers. onDestroy unregisters
        // the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(this, closeScaneReceiver, filter);
        } else {
            registerReceiver(closeScaneReceiver, filter);
        }
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    @Override
    public void rightDialogButton(DialogFragment dialog, ConfirmDialogHasHeader.TypeDialog typeDialog) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + GsonHelper.getCustomer().phone));
        startActivity(intent);
        dialog.dismiss();
    }

    @Override
    public void leftDialogButton(DialogFragment dialog, ConfirmDialogHasHeader.TypeDialog typeDialog) {
        dialog.dismiss();
    }

    @Override
    public Class<VoucherDetailViewModel> modelClass() {
        return VoucherDetailViewModel.class;
    }

    /**
     * Handles the LoadVoucherDetailSuccess event: hides progress, then fills the screen.
     */
    public void onLoadVoucherDetailSuccess(VoucherDetail voucherDetail) {
        DialogUtils.showProgress(this, false);
        initView(voucherDetail);
    }

    /**
     * Stores the detail in the view model so sending, the success handler, tracking and the
     * receiver can read it. When campaign is null every campaign field is skipped, but the buttons
     * are still set.
     */
    private void initView(VoucherDetail voucherDetail) {
        viewModel.voucherDetail = voucherDetail;
        if (voucherDetail.campaign != null) {
            // A null or empty image URL shows the placeholder instead of loading.
            if (voucherDetail.campaign.image != null && !"".equals(voucherDetail.campaign.image)) {
                Glide.with(this)
                        .load(voucherDetail.campaign.image)
                        .apply(new RequestOptions().placeholder(R.drawable.voucher_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.ivVoucherLogo);
            } else {
                binding.ivVoucherLogo.setImageResource(R.drawable.voucher_placeholder);
            }

            binding.tvVoucherTitle.setText(voucherDetail.campaign.name);
            // Both times are parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown as one "start
            // - end" range.
            String startDate = DateTimeUtil.reformatToSlashDate(voucherDetail.campaign.startTime, "yyyy-MM-dd HH:mm:ss");
            String endDate = DateTimeUtil.reformatToSlashDate(voucherDetail.campaign.endTime, "yyyy-MM-dd HH:mm:ss");
            binding.tvTimeExpiredVoucher.setText(startDate + " - " + endDate);

            // The inline QR area stays hidden; the code is shown in VoucherQRCodeDialog instead.
            findViewById(R.id.lnQR).setVisibility(View.GONE);

            binding.tvVoucherSaleContent.setText(voucherDetail.campaign.discountText);
            binding.tvDescription.setText(voucherDetail.campaign.description);
            String strTermOfUseDescription = voucherDetail.campaign.termsOfUseHtml;
            // HTML terms take priority over plain text, and only one of the two views is ever
            // visible.
            if (strTermOfUseDescription != null && !strTermOfUseDescription.isEmpty()) {
                binding.tvTermsOfUse.setVisibility(View.GONE);
                binding.wvVoucherTermsOfUse.setVisibility(View.VISIBLE);
                binding.wvVoucherTermsOfUse.setScrollbarFadingEnabled(true);
                binding.wvVoucherTermsOfUse.loadData(voucherDetail.campaign.termsOfUseHtml, "text/html", "UTF-8");

            } else {
                binding.wvVoucherTermsOfUse.setVisibility(View.GONE);
                binding.tvTermsOfUse.setVisibility(View.VISIBLE);

                binding.tvTermsOfUse.setText(voucherDetail.campaign.termsOfUse);
            }

        }

        // isUsed is a nullable Integer, and null counts as unused. A used voucher disables both
        // buttons; otherwise only the use button is enabled and the give-away button keeps its
        // current state.
        if (voucherDetail.isUsed != null && voucherDetail.isUsed == 1) {
            isEnableButton(binding.buttonGiveAwayVoucher, false);
            isEnableButton(binding.btnUseVoucher, false);
        } else {
            isEnableButton(binding.btnUseVoucher, true);
        }
        binding.btnUseVoucher.setText(R.string.use_voucher);
        // The listener is set here rather than in setOnClick because it needs the loaded detail.
        binding.btnUseVoucher.setOnClickListener(view -> onUseVoucherButtonClick(voucherDetail, view));
        FenvalorManager.trackAmvVoucher("view_voucher_detail", mCampaignId, mTenantId, viewModel.voucherDetail);
    }

    /**
     * Handles the LoadVoucherDetailFailed event.
     */
    public void onLoadVoucherDetailFailed(Object error) {
        DialogUtils.showProgress(this, false);
        error.toString();
        // Only ApiErrorObj errors produce a dialog, and only when no dialog is already showing, so
        // errors do not stack. Status -2 gets the no-internet title.
        if (error instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
            ApiErrorObj obj = (ApiErrorObj) error;
            if (obj.getStatus() == -2) {
                DialogUtils.showDialogWithTitle(this, getString(R.string.no_internet), obj.getMessage(), getString(R.string.dialog_ok), VoucherDetailActivity::dismissErrorDialog);
            } else {
                DialogUtils.showDialogWithTitle(this, getString(R.string.dialog_title_error), obj.getMessage(), getString(R.string.dialog_ok), VoucherDetailActivity::dismissNoticeDialog);
            }
        }
    }

    /**
     * Both buttons are disabled so the voucher cannot be used or given away again. Setting the
     * package keeps the "use_voucher_success" broadcast inside this app.
     */
    public void onUseVoucherSuccess(Object result) {
        DialogUtils.showProgress(this, false);
        isEnableButton(binding.btnUseVoucher, false);
        isEnableButton(binding.buttonGiveAwayVoucher, false);

        Intent broadcastIntent = new Intent("use_voucher_success");
        broadcastIntent.setPackage(getPackageName());
        sendBroadcast(broadcastIntent);

        // The new QR dialog passes false for required_to_click.
        dialog = new VoucherQRCodeDialog(this, viewModel.voucherDetail.voucherCode, "" + viewModel.prefs.preferences.getInt("user_id", 0), mCampaignId
                , viewModel.voucherDetail.code_type, false, viewModel.voucherDetail.getIs_display_code(), viewModel.voucherDetail.pin);
        dialog.show();
    }

    public void onUseVoucherFailed(Object error) {
        DialogUtils.showProgress(this, false);
        // An error that is not an ApiObj fails the cast, lands in the catch block and shows the
        // generic use error.
        try {
            ApiObj obj = (ApiObj) error;
            // Code 922 sends the user to the KYC prompt; any other code shows the generic use
            // error.
            if (obj.code == 922) {
                showDialogRequireKyc(this::openEditProfileAfterUseFailure);
            } else {
                Log.d(getClass().getSimpleName(), "Error onUseVoucherFailed " + error.toString());
                showErrorUseCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorUseCode();
        }
    }

    @Override
    public void setOnClick() {
        // The use button is not wired here; initView(VoucherDetail) attaches it once the detail
        // exists.
        super.setOnClick();
        binding.buttonGiveAwayVoucher.setOnClickListener(this::onSendVoucherButtonClick);
        binding.toolbarLifeStyle.setOnClickBackListener(this::onBackButtonClick);
    }

    /**
     * Registered in initView and unregistered in onDestroy. When it receives "close_scane_voucher"
     * it closes the QR dialog, announces the use, tracks it and shows the success dialog.
     */
    private final BroadcastReceiver closeScaneReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The action is compared ignoring case, so only this one action triggers the success
            // flow.
            boolean isClosedScane = "close_scane_voucher".equalsIgnoreCase(intent.getAction());
            if (isClosedScane) {
                // The QR dialog may be null if none was opened yet, or already closed, so it is
                // checked first.
                if (VoucherDetailActivity.this.dialog != null && VoucherDetailActivity.this.dialog.isShowing())
                    VoucherDetailActivity.this.dialog.dismiss();

                // Same package-scoped "use_voucher_success" broadcast as onUseVoucherSuccess.
                Intent broadcastIntent = new Intent("use_voucher_success");
                broadcastIntent.setPackage(getPackageName());
                sendBroadcast(broadcastIntent);

                FenvalorManager.trackAmvVoucher("use_voucher", mCampaignId, mTenantId, viewModel.voucherDetail);

                AlertDialog.Builder builder = new AlertDialog.Builder(VoucherDetailActivity.this);
                LayoutInflater inflater = VoucherDetailActivity.this.getLayoutInflater();
                View inputView = inflater.inflate(R.layout.dialog_usevoucher_success, null);
                builder.setView(inputView);
                final AlertDialog alertDialog = builder.create();

                View btnContinue = inputView.findViewById(R.id.btnDone);
                btnContinue.setFocusable(false);
                ((TextView) inputView.findViewById(R.id.title_VC)).setText(title);
                ((TextView) inputView.findViewById(R.id.body_VC)).setText(message);
                inputView.findViewById(R.id.btnDone).setOnClickListener(new VoucherDetailDismissListener(VoucherDetailActivity.this, alertDialog));
                // A transparent window background lets the inflated layout's own shape show
                // without the default dialog frame.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.setCancelable(false);
                // Not shown once the activity is finishing, since the dialog needs this activity's
                // window.
                if (!VoucherDetailActivity.this.isFinishing() && !alertDialog.isShowing())
                    alertDialog.show();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(closeScaneReceiver);
    }

    @Override
    public void bindStateView() {
        super.bindStateView();
        // Each instanceof check runs on its own, so one event can reach only the handler matching
        // its class.
        viewModel.eventLiveData.observe(this, event -> {
            if (event instanceof VoucherDetailViewModel.VoucherDetailActionEvent.LoadVoucherDetailSuccess) {
                onLoadVoucherDetailSuccess(((VoucherDetailViewModel.VoucherDetailActionEvent.LoadVoucherDetailSuccess) event).detail);
            }
            if (event instanceof VoucherDetailViewModel.VoucherDetailActionEvent.LoadVoucherDetailFailed) {
                onLoadVoucherDetailFailed(((VoucherDetailViewModel.VoucherDetailActionEvent.LoadVoucherDetailFailed) event).error);
            }
            if (event instanceof VoucherDetailViewModel.VoucherDetailActionEvent.UseVoucherSuccess) {
                onUseVoucherSuccess(((VoucherDetailViewModel.VoucherDetailActionEvent.UseVoucherSuccess) event).response);
            }
            if (event instanceof VoucherDetailViewModel.VoucherDetailActionEvent.UseVoucherFail) {
                onUseVoucherFailed(((VoucherDetailViewModel.VoucherDetailActionEvent.UseVoucherFail) event).error);
            }
            if (event instanceof VoucherDetailViewModel.VoucherDetailActionEvent.GiveVoucherSuccess) {
                // Tracking runs only when a detail is loaded; the success dialog below is shown
                // either way.
                if (viewModel.voucherDetail != null) {
                    String phone = ((VoucherDetailViewModel.VoucherDetailActionEvent.GiveVoucherSuccess) event).code;
                    // The campaign object is built from mCampaignId and mTenantId, each turned
                    // into a string.
                    Integer tenantId = mCampaignId;
                    Integer segmentId = mTenantId;
                    VoucherDetail voucherDetail = viewModel.voucherDetail;

                    SimpleDateFormat format = FenvalorManager.dateFormat;
                    FenvalorSdk fenvalorTracker = FenvalorSdk.getInstance();

                    // isPercent is sent as a boolean that is true only when it equals 1.
                    Bundle voucherBundle = FenvalorManager.getVoucherProperties(
                            voucherDetail.voucherCode,
                            voucherDetail.expiredDate,
                            voucherDetail.campaign.isPercent == 1
                    );
                    Bundle campaignBundle = FenvalorManager.getCampaignObject(
                            String.valueOf(tenantId), String.valueOf(segmentId)
                    );
                    voucherBundle.putString("code_type", "E-Voucher");
                    voucherBundle.putInt("discount_amount", voucherDetail.campaign.amount);
                    // The receiver number is the phone carried by the GiveVoucherSuccess event,
                    // the one typed in onGiveVoucher.
                    voucherBundle.putString("receiver_mobile", phone);

                    FenvalorTrackEvent trackEvent = new FenvalorTrackEvent("transfer_voucher");
                    trackEvent.setObjectProperties(campaignBundle);
                    trackEvent.setEventProperties(voucherBundle);
                    trackEvent.setPropsId("YOUR_FENVALOR_PROPS_ID");
                    fenvalorTracker.track(trackEvent);
                }
                // Its button calls onClick, which returns to the user's voucher list.
                VoucherDialog voucherDialog = VoucherDialog.getInstance(getString(R.string.give_voucher_dialog_success_title),
                        getString(R.string.give_voucher_dialog_success_content), R.drawable.ic_redeem_voucher_success, false, Boolean.FALSE);
                voucherDialog.show(getSupportFragmentManager(), "VoucherDialog");
            }
            if (event instanceof VoucherDetailViewModel.VoucherDetailActionEvent.GiveVoucherFailed) {
                ConfirmDialogHasHeader dialog;
                // The regex groups the last eight digits into two blocks of four, for example
                // "12345678901" becomes "123 4567 8901". Numbers with fewer than nine digits, or
                // with other characters, stay unchanged. The result is the right button label,
                // which rightDialogButton dials.
                dialog = ConfirmDialogHasHeader.getInstance(getString(R.string.give_voucher_dialog_fail_title),
                        getString(R.string.give_voucher_dialog_fail_content),
                        getString(R.string.dialog_cancel),
                        GsonHelper.getCustomer().phone.replaceAll("^(\\d+)(\\d{4})(\\d{4})$", "$1 $2 $3"),
                        R.drawable.ic_redeem_voucher_fail,
                        false,
                        ConfirmDialogHasHeader.TypeDialog.FAILURE_REGISTER
                );
                dialog.show(getSupportFragmentManager(), "ConfirmDialogHasHeader");
            }
            if (event instanceof VoucherDetailViewModel.VoucherDetailActionEvent.PhoneVerificationRequired) {
                // Giving can require a verified phone, so the profile update screen is opened.
                startActivity(new Intent(this, DialogUpdateProfile.class));
            }
        });
    }

    @Override
    public void onGiveVoucher(String phoneNumber) {
        VoucherDetailViewModel viewModel = this.viewModel;
        String voucherCode = viewModel.voucherDetail.voucherCode;
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phoneNumber);
        // The request runs on the io scheduler and delivers on the main thread, so the LiveData
        // setValue calls happen on the main thread. loading is set when the request is subscribed
        // and cleared on success and on error alike.
        Disposable disposable = viewModel.pointSystemApiManager.apiInterface.sendVoucherToFriend(voucherCode, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> viewModel.loading.setValue(true))
                .doFinally(() -> viewModel.loading.setValue(false))
                .subscribe(response -> viewModel.eventLiveData.setValue(
                                new VoucherDetailViewModel.VoucherDetailActionEvent.GiveVoucherSuccess(phoneNumber)),
                        throwable -> viewModel.eventLiveData.setValue(
                                new VoucherDetailViewModel.VoucherDetailActionEvent.GiveVoucherFailed()));
        // Adding the subscription to the view model's disposables ties its lifetime to the view
        // model.
        viewModel.disposables.add(disposable);
    }


    @Override
    public void onClick() {
        Intent broadcastIntent = new Intent("NAVIGATE_TO_MY_VOUCHER");
        broadcastIntent.setPackage(getPackageName());
        sendBroadcast(broadcastIntent);
        this.finish();
    }
}
