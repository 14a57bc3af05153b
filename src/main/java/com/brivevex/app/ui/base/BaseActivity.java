/*
 * Shared base for the app's screens: it inflates the layout a subclass names through
 * getContentView, wires an optional custom toolbar with back, notification and search buttons, and
 * keeps the unread badge in step with counts stored in SharedPreferencesUtil. It listens for app
 * broadcasts about reminders, check-ins, reviews, team challenges, challenge images and top
 * reviews, and turns each one into a dialog whose text is a styled SpannableString. The two
 * reminder receivers live from onCreate to onDestroy, while the other five are registered in
 * onStart and unregistered in onStop, so those dialogs only appear while the screen is started.
 * The configuration overrides pin the font scale to 1 on every screen, and getUuid wraps one
 * network call with a progress dialog and error dialogs.
 */
package com.brivevex.app.ui.base;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.CongratulationDialogLayoutBinding;
import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.network.lifeStyle.model.CheckInModel;
import com.brivevex.app.network.lifeStyle.model.Coin;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.network.model.UuidResponse;
import com.brivevex.app.network.openplatform.OpenPlatformApiInterface;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.dialog.FacilityMemberShipDialog;
import com.brivevex.app.ui.feature.bustracking.dialog.RemindDialog;
import com.brivevex.app.ui.feature.lifeStype.challenge.customview.ChallengeRefuseGroupDialog;
import com.brivevex.app.ui.feature.lifeStype.custom.CongratulationDialog;
import com.brivevex.app.ui.feature.lifeStype.custom.event.OnClickConfirmListener;
import com.brivevex.app.ui.feature.lifeStype.custom.SaveSuccessDialog;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.tabhome.DialogUpdateProfile;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabstores.searchstore.view.SearchStoreActivity;
import com.brivevex.app.ui.feature.wificonnect.ConnectWifiActivity;
import com.fenvalor.FenvalorSdk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import app.ui.listeners.KycDialogClickRouter;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the membership-confirmation and remind-dialog callbacks so that any subclass can be
 * handed to those dialogs; dosignUp and gotoLogin navigate, while onConfirm and onRemind do
 * nothing here.
 */
public abstract class BaseActivity extends AppCompatActivity implements DialogMemberShip.IMemberShipConfirm,
        RemindDialog.RemindDialogCallback {

    /**
     * These toolbar views are looked up by id in onCreate, and each stays null when the subclass
     * layout lacks that view, which is why most toolbar helpers below check for null first.
     */
    TextView mTvTitle;
    TextView tvNotification;
    ImageView mIbBack;

    ImageView imgLogoTitle;
    ImageButton imbNotification;
    ImageButton imbSearch;
    public ProgressDialog mProgressDialog;

    /**
     * Set in setupToolbar; it is null when the layout has no view with id toolbar, and in that
     * case every toolbar helper does nothing.
     */
    protected Toolbar mToolbar;

    /**
     * Registered in onCreate for show_remind_dialog and kept until onDestroy, so it still receives
     * the broadcast while the screen is stopped; the action match ignores case.
     */
    private final BroadcastReceiver broadcastRemindReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("show_remind_dialog".equalsIgnoreCase(intent.getAction())) {
                // This receiver passes 0 and the final-reminder receiver passes 1; both hand the
                // activity to RemindRunnable and run it on the UI thread.
                runOnUiThread(new RemindRunnable(BaseActivity.this, 0));
            }
        }
    };


    /**
     * Same lifetime and registration as broadcastRemindReceiver, but for the
     * show_remind_final_dialog action.
     */
    private final BroadcastReceiver broadcastRemindFinalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("show_remind_final_dialog".equalsIgnoreCase(intent.getAction())) {
                runOnUiThread(new RemindRunnable(BaseActivity.this, 1));

            }
        }
    };

    /**
     * Expects PARAM_RESULT_CHECK_IN_SUCCESS as CheckInModel JSON and PARAM_EVENT_NAME_SUCCESS as
     * plain text. Missing, empty or unparsable JSON leaves name null, which
     * showDialogCheckInCongratulation treats as the short variant without a display name.
     */
    private final BroadcastReceiver checkInLifeStyleEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String resultCheckIn = intent.getStringExtra("PARAM_RESULT_CHECK_IN_SUCCESS");
            String eventName = intent.getStringExtra("PARAM_EVENT_NAME_SUCCESS");
            String name = null;
            if (!TextUtils.isEmpty(resultCheckIn)) {
                try {
                    Gson gson = new Gson();
                    CheckInModel checkInModel = gson.fromJson(resultCheckIn, CheckInModel.class);
                    if (checkInModel != null) {
                        name = checkInModel.getName();
                    }
                } catch (Exception e) {
                }
            }
            // Only the event name decides whether a dialog appears, so a null name from the JSON
            // step still shows it, while an empty event name shows nothing.
            if (eventName != null && !TextUtils.isEmpty(eventName)) {
                showDialogCheckInCongratulation(name, eventName);
            }
        }
    };

    /**
     * Handles the two review actions that registerBroadcastStatusReview puts in one filter.
     * getAction is read without a null check, so this receiver depends on that filter to deliver
     * only those actions.
     */
    private final BroadcastReceiver statusReviewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isApproved = intent.getAction().equals("ACTION_APPROVED_REVIEW");
            if (isApproved) {
                showDialogApprovedReview();
            } else {
                if (intent.getAction().equals("ACTION_REJECTED_REVIEW")) {
                    showDialogRejectedReview();
                }
            }
        }
    };

    /**
     * Read from the details_frome_push extra in onCreate; when true, back opens HomeActivity and
     * finishes this screen instead of using the normal back handling.
     */
    public boolean isFromPush = false;
    /**
     * Registered in onStart for five team-challenge actions and unregistered in onStop. The action
     * checks are separate ifs, not else-ifs, but an intent carries one action, so at most one
     * branch runs; null intents and actions are ignored.
     */
    BroadcastReceiver receiverActionNotification = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                // The refusal dialog keeps its own default text unless a non-empty
                // PARAM_REASON_REJECT_TEAM extra replaces it.
                if (intent.getAction().equals("ACTION_REJECT_TEAM") && !isFinishing()) {
                    ChallengeRefuseGroupDialog refuseDialog = new ChallengeRefuseGroupDialog(BaseActivity.this);
                    String reason = intent.getStringExtra("PARAM_REASON_REJECT_TEAM");
                    if (!TextUtils.isEmpty(reason)) {
                        refuseDialog.binding.contentTextView.setText(reason);
                    }
                    refuseDialog.show();
                }
                // The full-team dialog takes the team name from PARAM_NAME_TEAM.
                if (intent.getAction().equals("ACTION_FULL_TEAM") && !isFinishing()) {
                    String name = intent.getStringExtra("PARAM_NAME_TEAM");
                    showDialogChallengeEnough(name);
                }
                // The voucher name is read from PARAM_CHALLENGE_VOUCHER_NAME as CheckInModel JSON
                // and defaults to the empty string; the coin is read from
                // PARAM_CHALLENGE_COIN_NAME as Coin JSON. Here the isFinishing check comes after
                // parsing, just before any dialog is built.
                if (intent.getAction().equals("ACTION_VOUCHER_TEAM_CHALLENGE")) {
                    String terms, name = "";
                    if (!TextUtils.isEmpty(intent.getStringExtra("PARAM_CHALLENGE_VOUCHER_NAME"))) {
                        try {
                            Gson gson = new Gson();
                            CheckInModel checkInModel = gson.fromJson(intent.getStringExtra("PARAM_CHALLENGE_VOUCHER_NAME"), CheckInModel.class);
                            if (checkInModel != null) {
                                name = checkInModel.getName();
                            }
                        } catch (Exception e) {
                            // No name
                        }
                    }
                    // The fresh Coin is kept when the extra is empty or fails to parse; the null
                    // check below also covers a null result from fromJson.
                    Coin coin = new Coin();
                    if (!TextUtils.isEmpty(intent.getStringExtra("PARAM_CHALLENGE_COIN_NAME"))) {
                        try {
                            Gson gson = new Gson();
                            coin = gson.fromJson(intent.getStringExtra("PARAM_CHALLENGE_COIN_NAME"), Coin.class);
                        } catch (Exception e) {
                            // No coin
                        }
                    }
                    if (!isFinishing()) {
                        String challengeName = intent.getStringExtra("PARAM_CHALLENGE_NAME");
                        String target = intent.getStringExtra("PARAM_CHALLENGE_TARGET_NAME");
                        String top = intent.getStringExtra("PARAM_CHALLENGE_TOP");
                        // A coin with a point value selects the challenge-completed dialog,
                        // otherwise the voucher dialog is shown. A null target picks the
                        // challenge-name formats and a non-null target the target formats. An
                        // underaged value of exactly 1 picks the four-argument format that adds
                        // mall phone and maximum exchange days; any other value, null included,
                        // picks the two-argument _underaged format.
                        if (coin != null && coin.getPoint() != null) {
                            if (target == null) {
                                if (coin.getUnderaged() != null && coin.getUnderaged() == 1) {
                                    // Each bold span is placed with indexOf, so it lands on the
                                    // first occurrence of that value, and every value must appear
                                    // in the text. The point span reaches past the number by the
                                    // length of content_dialog_completed_coin and the days span by
                                    // the length of content_dialog_completed_day, so those formats
                                    // must put the unit right after the number. Example: point
                                    // "50" at index 20 with a 5-character coin string bolds 20 to
                                    // 27.
                                    terms = getString(R.string.content_dialog_challenge_completed, challengeName, String.valueOf(coin.getPoint()), MallConfigs.getInstance().getMallPhone(), coin.getMaxExchangeDays().toString());
                                    SpannableString spannable = new SpannableString(terms);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(challengeName), terms.indexOf(challengeName) + challengeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(String.valueOf(coin.getPoint())), terms.indexOf(String.valueOf(coin.getPoint())) + String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(MallConfigs.getInstance().getMallPhone()), terms.indexOf(MallConfigs.getInstance().getMallPhone()) + MallConfigs.getInstance().getMallPhone().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(coin.getMaxExchangeDays().toString()), terms.indexOf(coin.getMaxExchangeDays().toString()) + coin.getMaxExchangeDays().toString().length() + getString(R.string.content_dialog_completed_day).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    showDialogChallengeCompleted(spannable);
                                } else {
                                    // Two-argument variant: only the challenge name and the point
                                    // value with its coin unit are bolded.
                                    terms = getString(R.string.content_dialog_challenge_completed_underaged, challengeName, String.valueOf(coin.getPoint()));
                                    SpannableString spannable = new SpannableString(terms);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(challengeName), terms.indexOf(challengeName) + challengeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(String.valueOf(coin.getPoint())), terms.indexOf(String.valueOf(coin.getPoint())) + String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    showDialogChallengeCompleted(spannable);
                                }
                            } else {
                                if (coin.getUnderaged() != null && coin.getUnderaged() == 1) {
                                    // Same as the challenge-name case, except that the first bold
                                    // span is placed on target instead of challengeName.
                                    terms = getString(R.string.content_dialog_target_completed, target, String.valueOf(coin.getPoint()), MallConfigs.getInstance().getMallPhone(), coin.getMaxExchangeDays().toString());
                                    SpannableString spannable = new SpannableString(terms);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(target), terms.indexOf(target) + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(String.valueOf(coin.getPoint())), terms.indexOf(String.valueOf(coin.getPoint())) + String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(MallConfigs.getInstance().getMallPhone()), terms.indexOf(MallConfigs.getInstance().getMallPhone()) + MallConfigs.getInstance().getMallPhone().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(coin.getMaxExchangeDays().toString()), terms.indexOf(coin.getMaxExchangeDays().toString()) + coin.getMaxExchangeDays().toString().length() + getString(R.string.content_dialog_completed_day).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    showDialogChallengeCompleted(spannable);
                                } else {
                                    terms = getString(R.string.content_dialog_target_completed_underaged, target, String.valueOf(coin.getPoint()));
                                    SpannableString spannable = new SpannableString(terms);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(target), terms.indexOf(target) + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(String.valueOf(coin.getPoint())), terms.indexOf(String.valueOf(coin.getPoint())) + String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    showDialogChallengeCompleted(spannable);
                                }
                            }

                        } else {
                            // createContentVoucherChallenge appends a space and the coloured
                            // my-voucher text; the challenge name or target is then bolded at its
                            // first occurrence, while top and the voucher name are only formatted
                            // in, not styled.
                            if (target == null) {
                                String text = getString(R.string.format_content_voucher_team_challenge, challengeName, top, name);
                                SpannableString spannable = createContentVoucherChallenge(BaseActivity.this, text);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(challengeName), text.indexOf(challengeName) + challengeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                showDialogReceiveVoucherTeamChallenge(spannable);
                            } else {
                                String text = getString(R.string.format_content_voucher_team_target, target, name);
                                SpannableString spannable = createContentVoucherChallenge(BaseActivity.this, text);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(target), text.indexOf(target) + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                showDialogReceiveVoucherTeamChallenge(spannable);
                            }
                        }
                    }
                }
                // The approved-team dialog takes its name from PARAM_CHALLENGE_NAME.
                if (intent.getAction().equals("ACTION_APPROVED_TEAM") && !isFinishing()) {
                    String name = intent.getStringExtra("PARAM_CHALLENGE_NAME");
                    showDialogTeamApproved(name);
                }
                // Mirrors the ACTION_VOUCHER_TEAM_CHALLENGE branch step for step; only the two
                // voucher format resources used at the end differ, the
                // format_content_voucher_indivitual_ ones.
                if (intent.getAction().equals("ACTION_VOUCHER_INDIVIDUAL_TEAM_CHALLENGE")) {
                    String terms, name = "";
                    if (!TextUtils.isEmpty(intent.getStringExtra("PARAM_CHALLENGE_VOUCHER_NAME"))) {
                        try {
                            Gson gson = new Gson();
                            CheckInModel checkInModel = gson.fromJson(intent.getStringExtra("PARAM_CHALLENGE_VOUCHER_NAME"), CheckInModel.class);
                            if (checkInModel != null) {
                                name = checkInModel.getName();
                            }
                        } catch (Exception e) {
                            // No name
                        }
                    }
                    Coin coin = new Coin();
                    if (!TextUtils.isEmpty(intent.getStringExtra("PARAM_CHALLENGE_COIN_NAME"))) {
                        try {
                            Gson gson = new Gson();
                            coin = gson.fromJson(intent.getStringExtra("PARAM_CHALLENGE_COIN_NAME"), Coin.class);
                        } catch (Exception e) {
                            // No coin
                        }
                    }
                    if (!isFinishing()) {
                        String challengeName = intent.getStringExtra("PARAM_CHALLENGE_NAME");
                        String target = intent.getStringExtra("PARAM_CHALLENGE_TARGET_NAME");
                        String top = intent.getStringExtra("PARAM_CHALLENGE_TOP");
                        if (coin != null && coin.getPoint() != null) {
                            if (target == null) {
                                if (coin.getUnderaged() != null && coin.getUnderaged() == 1) {
                                    terms = getString(R.string.content_dialog_challenge_completed, challengeName, String.valueOf(coin.getPoint()), MallConfigs.getInstance().getMallPhone(), coin.getMaxExchangeDays().toString());
                                    SpannableString spannable = new SpannableString(terms);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(challengeName), terms.indexOf(challengeName) + challengeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(String.valueOf(coin.getPoint())), terms.indexOf(String.valueOf(coin.getPoint())) + String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(MallConfigs.getInstance().getMallPhone()), terms.indexOf(MallConfigs.getInstance().getMallPhone()) + MallConfigs.getInstance().getMallPhone().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(coin.getMaxExchangeDays().toString()), terms.indexOf(coin.getMaxExchangeDays().toString()) + coin.getMaxExchangeDays().toString().length() + getString(R.string.content_dialog_completed_day).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    showDialogChallengeCompleted(spannable);
                                } else {
                                    terms = getString(R.string.content_dialog_challenge_completed_underaged, challengeName, String.valueOf(coin.getPoint()));
                                    SpannableString spannable = new SpannableString(terms);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(challengeName), terms.indexOf(challengeName) + challengeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(String.valueOf(coin.getPoint())), terms.indexOf(String.valueOf(coin.getPoint())) + String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    showDialogChallengeCompleted(spannable);
                                }
                            } else {
                                if (coin.getUnderaged() != null && coin.getUnderaged() == 1) {
                                    terms = getString(R.string.content_dialog_target_completed, target, String.valueOf(coin.getPoint()), MallConfigs.getInstance().getMallPhone(), coin.getMaxExchangeDays().toString());
                                    SpannableString spannable = new SpannableString(terms);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(target), terms.indexOf(target) + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(String.valueOf(coin.getPoint())), terms.indexOf(String.valueOf(coin.getPoint())) + String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(MallConfigs.getInstance().getMallPhone()), terms.indexOf(MallConfigs.getInstance().getMallPhone()) + MallConfigs.getInstance().getMallPhone().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(coin.getMaxExchangeDays().toString()), terms.indexOf(coin.getMaxExchangeDays().toString()) + coin.getMaxExchangeDays().toString().length() + getString(R.string.content_dialog_completed_day).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    showDialogChallengeCompleted(spannable);
                                } else {
                                    terms = getString(R.string.content_dialog_target_completed_underaged, target, String.valueOf(coin.getPoint()));
                                    SpannableString spannable = new SpannableString(terms);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(target), terms.indexOf(target) + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new StyleSpan(Typeface.BOLD), terms.indexOf(String.valueOf(coin.getPoint())), terms.indexOf(String.valueOf(coin.getPoint())) + String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    showDialogChallengeCompleted(spannable);
                                }
                            }

                        } else {
                            if (target == null) {
                                String text = getString(R.string.format_content_voucher_indivitual_team_challenge, challengeName, top, name);
                                SpannableString spannable = createContentVoucherChallenge(BaseActivity.this, text);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(challengeName), text.indexOf(challengeName) + challengeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                showDialogReceiveVoucherTeamChallenge(spannable);
                            } else {
                                String text = getString(R.string.format_content_voucher_indivitual_team_target, target, name);
                                SpannableString spannable = createContentVoucherChallenge(BaseActivity.this, text);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(target), text.indexOf(target) + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                showDialogReceiveVoucherTeamChallenge(spannable);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Shows a non-cancelable dialog with a fixed title and success icon whose body is the given
     * text followed by the congratulation text; the OK button is given no click action of its own.
     */
    public void showDialogReceiveVoucherTeamChallenge(CharSequence contentVoucher) {

        String congratulationMyVoucher = getResources().getString(R.string.challenge_complete_congratulation_my_voucher);
        // The congratulation text is appended after the voucher content and coloured from the end.
        // Spans already on contentVoucher are kept, because TextUtils.concat carries them over.
        SpannableString text = new SpannableString(TextUtils.concat(contentVoucher, congratulationMyVoucher));
        // Example: a 40-character voucher text followed by a 15-character congratulation text
        // gives a length of 55, so the colour span runs from 40 to 55.
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_main_life_style)), text.length() - congratulationMyVoucher.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        CongratulationDialog dialog = new CongratulationDialog(this);
        dialog.setContent(
                R.string.challenge_complete_congratulation_title,
                R.drawable.ic_check_in_success,
                text
        );
        dialog.setCancelable(false);
        dialog.setButton(R.string.txt_dialog_ok, null);
        dialog.show();
    }

    /**
     * Elapsed-realtime value of the last click that isDoubleClick accepted; it starts at 0 and is
     * compared with the time since boot.
     */
    private long lastTimeClick = 0;

    /**
     * Registered in onStart and unregistered in onStop. month_top_review carries the month as text
     * and name_voucher the voucher name; both go to showDialogTopReviewCongratulation unchecked,
     * and nothing is shown once the activity is finishing.
     */
    private final BroadcastReceiver congratulationTopReviewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                String mot = intent.getStringExtra("month_top_review");
                String name = intent.getStringExtra("name_voucher");
                showDialogTopReviewCongratulation(mot, name);
            }
        }
    };
    /**
     * Passes the title, reject reason, image URL and notification type extras straight to
     * showImageStateDialog; only the type value challenge_image_approved selects the approved
     * wording there.
     */
    private final BroadcastReceiver challengeImageStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                String challengeName = intent.getStringExtra("PARAM_CHALLENGE_TITLE");
                String notiReasonText = intent.getStringExtra("PARAM_CHALLENGE_IMAGE_REJECT_REASON");
                String imgUrl = intent.getStringExtra("PARAM_CHALLENGE_IMAGE_URL");
                String notiType = intent.getStringExtra("PARAM_CHALLENGE_IMAGE_NOTI_TYPE");
                showImageStateDialog(challengeName, notiReasonText, imgUrl, notiType);
            }
        }
    };


    /**
     * Builds "header name footer" with single spaces and bolds only the challenge name, which
     * starts at header.length() + 1 because of the space. Example: a 12-character header and the
     * name "Run" bold indices 13 to 16. The approved footer is used only for notiType
     * challenge_image_approved; any other type, null included, gets the rejected footer.
     */
    private CharSequence buildRejectReasonNotiText(String challengeName, String reason, String notiType) {
        String header = getString(R.string.challenge_image_content_header);
        String footerIndicateImageState = getString(
                "challenge_image_approved".equals(notiType) ?
                        R.string.challenge_image_approved_footer
                        :
                        R.string.challenge_image_rejected_footer
        );
        String content = String.format("%s %s %s", header, challengeName, footerIndicateImageState);
        SpannableString styledContent = new SpannableString(content);
        styledContent.setSpan(new StyleSpan(Typeface.BOLD), header.length() + 1, header.length() + 1 + challengeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // With no reason only the first part is returned; otherwise a newline, the bold caption
        // with a colon, another newline and the plain reason are appended. The caption's bold span
        // starts at 1 to skip the leading newline.
        if (TextUtils.isEmpty(reason))
            return styledContent;

        String caption = getString(R.string.reasonRefuse) + ":";
        SpannableString reasonContent = new SpannableString("\n" + caption + "\n" + reason);
        reasonContent.setSpan(new StyleSpan(Typeface.BOLD), 1, 1 + caption.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return TextUtils.concat(styledContent, reasonContent);
    }

    /**
     * On Android 13 (TIRAMISU) and later, registration goes through compat.ReceiverCompat; below
     * that, ContextCompat registers the receiver as not exported, so other apps cannot deliver to
     * it. Every register call in this class uses the same split.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerBroadcastChallengeImageStatus() {
        IntentFilter intentFilter = new IntentFilter();
        String action = "ACTION_CHALLENGE_IMAGE_STATE";
        intentFilter.addAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            compat.ReceiverCompat.register(this, challengeImageStatusReceiver, intentFilter);
        } else {
            ContextCompat.registerReceiver(this, challengeImageStatusReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Same registration split as registerBroadcastChallengeImageStatus, here for
     * ACTION_CONGRATULATION_TOP_REVIEW.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerBroadcastTopReview() {
        IntentFilter intentFilter = new IntentFilter();
        String action = "ACTION_CONGRATULATION_TOP_REVIEW";
        intentFilter.addAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            compat.ReceiverCompat.register(this, congratulationTopReviewReceiver, intentFilter);
        } else {
            ContextCompat.registerReceiver(this, congratulationTopReviewReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * this and the other onStop unregister helpers depend on onStart having registered first.
     */
    private void unRegisterBroadcastChallengeImageStatus() {
        unregisterReceiver(challengeImageStatusReceiver);
    }

    private void unRegisterBroadcastTopReview() {
        unregisterReceiver(congratulationTopReviewReceiver);
    }

    /**
     * mot is parsed as a 1-based month and mapped into months_array, so "3" gives the entry at
     * index 2. Values outside 1 to 12, non-numbers and null (parseInt throws
     * NumberFormatException) leave the month name empty, and the dialog is still shown. The array
     * needs at least 12 entries, because only a non-empty length is checked.
     */
    public void showDialogTopReviewCongratulation(String mot, String name) {
        String[] monthsArray = getResources().getStringArray(R.array.months_array);
        String monthName = "";
        try {
            int month = Integer.parseInt(mot);
            if (month > 0 && month <= 12 && monthsArray.length > 0) {
                monthName = monthsArray[month - 1];
            }
        } catch (NumberFormatException e) {
            // Not a number: the month name stays empty
        }

        // Each fixed piece gets a trailing space before createSpanTopReviewContentText joins them,
        // but month and name are appended as given.
        CongratulationDialog dialog = new CongratulationDialog(this);
        String start_content = getString(R.string.start_content_top_review);
        String middle_content = getString(R.string.middle_content_top_review);
        String end_content = getString(R.string.end_content_top_review);
        dialog.setContent(
                R.string.tittle_congratulation,
                R.drawable.ic_check_in_success,
                createSpanTopReviewContentText(start_content + " ", monthName, middle_content + " ", name, end_content + " ")
        );
        dialog.setCancelable(false);
        dialog.setButton(R.string.txt_dialog_ok, null);
        dialog.show();
    }

    /**
     * Joins the five parts with no separators, then appends the list_my_voucher text and colours
     * only that last part. Example: 30 characters of parts and a 12-character link give a colour
     * span from 30 to 42.
     */
    private CharSequence createSpanTopReviewContentText(String start_content, String month, String middle_content, String name, String end_content) {
        String viewVoucher = getString(R.string.list_my_voucher);
        SpannableString spannable = new SpannableString(new StringBuilder(start_content)
                .append(month)
                .append(middle_content)
                .append(name)
                .append(end_content)
                .append(viewVoucher).toString());
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRedBMI)), spannable.length() - viewVoucher.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Static, so callers that only have a Context can build the same voucher text. The result is
     * content, one space and the my-voucher text, with only that text coloured; callers add more
     * spans afterwards at positions found in content, and the appended space and suffix do not
     * shift those positions.
     */
    public static SpannableString createContentVoucherChallenge(Context context, String content) {
        String viewVoucher = context.getString(R.string.list_my_voucher);
        SpannableString spannable = new SpannableString(content + " " + viewVoucher);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorRedBMI)), spannable.length() - viewVoucher.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    /**
     * One filter holds both review actions, so the single unregister in onStop removes both.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerBroadcastStatusReview() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_APPROVED_REVIEW");
        intentFilter.addAction("ACTION_REJECTED_REVIEW");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            compat.ReceiverCompat.register(this, statusReviewReceiver, intentFilter);
        } else {
            ContextCompat.registerReceiver(this, statusReviewReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Registers the check-in receiver for ACTION_CHECK_IN_LIFE_STYLE_EVENT_SUCCESS; it is paired
     * with unRegisterBroadcastLifeStyleEvent in onStop.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerBroadcastLifeStyleEvent() {
        IntentFilter intentFilter = new IntentFilter();
        String action = "ACTION_CHECK_IN_LIFE_STYLE_EVENT_SUCCESS";
        intentFilter.addAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            compat.ReceiverCompat.register(this, checkInLifeStyleEventReceiver, intentFilter);
        } else {
            ContextCompat.registerReceiver(this, checkInLifeStyleEventReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    private void unRegisterBroadcastStatusReview() {
        unregisterReceiver(statusReviewReceiver);
    }

    private void unRegisterBroadcastLifeStyleEvent() {
        unregisterReceiver(checkInLifeStyleEventReceiver);
    }

    /**
     * Shared by all four completed-challenge paths of the voucher receivers; the styled text is
     * shown as given under the notification title, and the dialog is made non-cancelable like the
     * others here.
     */
    public void showDialogChallengeCompleted(CharSequence contentChallenge) {
        CongratulationDialog dialog = new CongratulationDialog(this);
        dialog.setContent(
                R.string.notification,
                R.drawable.ic_check_in_success,
                contentChallenge
        );
        dialog.setCancelable(false);
        dialog.setButton(R.string.ok, null);
        dialog.show();
    }

    /**
     * The message is the fixed text, then the team name and an exclamation mark with no space
     * added; a null name would appear as the text null.
     */
    public void showDialogChallengeEnough(String nameTeamChallenge) {
        CongratulationDialog dialog = new CongratulationDialog(this);
        String messageText = getString(R.string.content_dialog_enough_member_challenge);
        dialog.setContent(
                R.string.enough_member_group_challenge,
                R.drawable.accept_team_group,
                messageText + nameTeamChallenge + "!"
        );
        dialog.setCancelable(false);
        dialog.setButton(R.string.txt_dialog_ok, null);
        dialog.show();
    }

    /**
     * The team name fills the argument of the content_dialog_team_challenge_approved format.
     */
    public void showDialogTeamApproved(String nameTeamChallenge) {
        CongratulationDialog dialog = new CongratulationDialog(this);
        dialog.setContent(
                R.string.title_dialog_team_approved,
                R.drawable.accept_team_group,
                getString(R.string.content_dialog_team_challenge_approved, nameTeamChallenge)
        );
        dialog.setCancelable(false);
        dialog.setButton(R.string.txt_dialog_ok, null);
        dialog.show();
    }

    /**
     * Only hides: true makes the back button INVISIBLE, which keeps its layout space, and false
     * leaves the current visibility unchanged; showHideButtonBack is the way to show it again.
     */
    public void isHideButtonBack(boolean isSomething) {
        if (isSomething) {
            mIbBack.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Requires a layout that has image_in_toolbar, since this method does not check for null.
     */
    public void setImgLogoTitle(Drawable resourceImage) {
        imgLogoTitle.setImageDrawable(resourceImage);
    }

    /**
     * colorId is a colour resource id; it is resolved through the application context and applied
     * to the window's status bar.
     */
    public void changeStatusColor(int colorId) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this.getApplicationContext(), colorId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode && data != null) {
            if (data.hasExtra("iLogic_booking")) {
                data.getStringExtra("iLogic_booking");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Switches the title between the montserrat_bold and montserrat_regular font resources;
     * without a toolbar_title view it does nothing.
     */
    public void setTitleBold(boolean bold) {
        if (mTvTitle != null) {
            if (bold) {
                Typeface typeface = ResourcesCompat.getFont(this, R.font.montserrat_bold);
                mTvTitle.setTypeface(typeface);
            } else {
                Typeface typeface = ResourcesCompat.getFont(this, R.font.montserrat_regular);
                mTvTitle.setTypeface(typeface);
            }
        }
    }

    /**
     * Layout resource that onCreate inflates before any view lookup; every subclass must supply
     * it.
     */
    public abstract int getContentView();

    /**
     * Returns false and records the time when more than 500 ms have passed since the last accepted
     * click; otherwise it returns true without updating the time. Example: after a click accepted
     * at 1000 ms, a call at 1300 ms returns true, and one at 1600 ms returns false and becomes the
     * new reference. elapsedRealtime is used, so wall-clock changes do not affect it.
     */
    public boolean isDoubleClick() {
        if (SystemClock.elapsedRealtime() - lastTimeClick > 500) {
            lastTimeClick = SystemClock.elapsedRealtime();
            return false;
        }
        return true;
    }

    /**
     * The base context is wrapped by the application's localeManager so resources follow its
     * locale. A copy of the incoming configuration with fontScale 1 then goes to
     * applyOverrideConfiguration, which has to happen here, before resources are first used, or
     * the framework throws IllegalStateException.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(AeonApplication.localeManager.wrapContext(newBase));
        Configuration cf = new Configuration(newBase.getResources().getConfiguration());
        cf.fontScale = 1;
        applyOverrideConfiguration(cf);
    }

    /**
     * Keeps only uiMode from the given configuration, replaces everything else with the base
     * context's current configuration (the locale-wrapped one once attachBaseContext has run) and
     * forces fontScale to 1, so the system text-size setting never changes these screens. A null
     * configuration is passed on untouched.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
            overrideConfiguration.fontScale = (float) 1;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Order matters: the layout is set before the view lookups, and the lookups run before
     * setupToolbar, which reads mIbBack. The two reminder receivers are registered here rather
     * than in onStart, and they stay registered until onDestroy.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // true keeps the content laid out inside the system bars instead of drawing behind them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);

        setContentView(getContentView());

        tvNotification = findViewById(R.id.tvNotification);
        imgLogoTitle = findViewById(R.id.image_in_toolbar);
        imbNotification = findViewById(R.id.imbNotification);
        imbSearch = findViewById(R.id.imbSearch);
        mTvTitle = findViewById(R.id.toolbar_title);
        mIbBack = findViewById(R.id.toolbar_back);

        setupToolbar();

        Intent intent = getIntent();

        if (intent != null) {
            // The tracking_url extra is handed to the SDK here for a fresh launch, and in
            // onNewIntent for an intent delivered to an existing instance.
            isFromPush = intent.getBooleanExtra("details_frome_push", false);
            if (intent.getStringExtra("tracking_url") != null) {
                FenvalorSdk.handleTrackingUrl(intent.getStringExtra("tracking_url"));
            }
        }

        // Each reminder action has its own filter and its own receiver.
        IntentFilter filterRemind = new IntentFilter("show_remind_dialog");
        IntentFilter filterFinalRemind = new IntentFilter("show_remind_final_dialog");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            compat.ReceiverCompat.register(this, broadcastRemindReceiver, filterRemind);
            compat.ReceiverCompat.register(this, broadcastRemindFinalReceiver, filterFinalRemind);
        } else {
            ContextCompat.registerReceiver(this, broadcastRemindReceiver, filterRemind, ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, broadcastRemindFinalReceiver, filterFinalRemind, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }


    /**
     * An exception from either unregister is caught and printed, so super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(broadcastRemindReceiver);
            unregisterReceiver(broadcastRemindFinalReceiver);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }


    /**
     * getIntent is not replaced here, so isFromPush keeps the value read in onCreate.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getStringExtra("tracking_url") != null) {
            FenvalorSdk.handleTrackingUrl(intent.getStringExtra("tracking_url"));
        }
    }

    /**
     * Refreshes the badge on every resume, but only when the layout has tvNotification. With a
     * stored access_token the count is total_noti_unread; without one it is
     * total_noti_unread_guest minus the number of ids in the semicolon-separated
     * list_read_notification_ids. Example: a guest total of 5 and the list "a;b" show 3; a result
     * of 0 or less hides the badge.
     */
    @Override
    public void onResume() {
        if (tvNotification != null) {
            int totalUnreadNoti = SharedPreferencesUtil.getInstance().preferences.getInt("total_noti_unread", 0);
            String accessToken = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
            if (accessToken != null) {
                updateNotiText(totalUnreadNoti);
            } else {
                String listId = SharedPreferencesUtil.getInstance().preferences.getString("list_read_notification_ids", null);
                int totalUnreadNotiGuest = SharedPreferencesUtil.getInstance().preferences.getInt("total_noti_unread_guest", 0);
                if (listId != null) {
                    String notiReadIds[] = listId.split(";");
                    if (notiReadIds != null) {
                        updateNotiText(totalUnreadNotiGuest - notiReadIds.length);
                    }
                } else {
                    updateNotiText(totalUnreadNotiGuest);
                }

            }
        }
        super.onResume();
    }

    /**
     * Registers five receivers that onStop removes again, so the two methods must stay in step: a
     * receiver added on one side only would either stay registered or make unregisterReceiver
     * throw. This method also stores this activity in the application class's static activity
     * field.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onStart() {
        super.onStart();
        registerBroadcastLifeStyleEvent();
        registerBroadcastTopReview();
        registerBroadcastStatusReview();
        registerBroadcastChallengeImageStatus();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REJECT_TEAM");
        intentFilter.addAction("ACTION_FULL_TEAM");
        intentFilter.addAction("ACTION_VOUCHER_TEAM_CHALLENGE");
        intentFilter.addAction("ACTION_VOUCHER_INDIVIDUAL_TEAM_CHALLENGE");
        intentFilter.addAction("ACTION_APPROVED_TEAM");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            compat.ReceiverCompat.register(this, receiverActionNotification, intentFilter);
        } else {
            ContextCompat.registerReceiver(this, receiverActionNotification, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        AeonApplication.activity = this;
    }

    /**
     * Besides removing the five receivers, it hides any progress dialog shown through DialogUtils.
     */
    @Override
    public void onStop() {
        super.onStop();
        unRegisterBroadcastLifeStyleEvent();
        hideProgressDialog();
        unRegisterBroadcastTopReview();
        unRegisterBroadcastChallengeImageStatus();
        unRegisterBroadcastStatusReview();
        unregisterReceiver(receiverActionNotification);
    }

    /**
     * When the screen was opened from a push, back starts HomeActivity and finishes this one;
     * otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (isFromPush) {
            Intent intentHome = new Intent();
            intentHome.setClass(this, HomeActivity.class);
            startActivity(intentHome);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Both progress helpers delegate to DialogUtils.showProgress with this activity, passing true
     * to show and false to hide.
     */
    public void showProgressDialog() {
        DialogUtils.showProgress(this, true);
    }

    public void hideProgressDialog() {
        DialogUtils.showProgress(this, false);
    }

    /**
     * Replaces whatever is in containerResId with the fragment under the given tag, using the four
     * h_fragment animations for enter, exit, pop enter and pop exit. With addBackStack the entry
     * has a null name and back pops it. executePendingTransactions runs the commit at once, so the
     * fragment is attached when this returns; commit throws IllegalStateException if called after
     * state is saved.
     */
    public void replaceFragment(int containerResId, Fragment fragment, boolean addBackStack, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
        if (addBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.replace(containerResId, fragment, tag);
        fragmentTransaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }


    /**
     * Does nothing when the layout has no toolbar view. Otherwise the toolbar becomes the support
     * action bar, and the layout must also have toolbar_back, because its parent is read before
     * any null check.
     */
    private void setupToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);

            View parent = ((View) mIbBack.getParent());
            // Enlarge the back button's touch area by 30px on each side
            parent.post(() -> {
                // Posted so the hit rectangle is read after layout has given the button its
                // bounds; the rectangle is in the parent's coordinates, as TouchDelegate expects,
                // and a parent holds a single delegate, so this replaces any earlier one.
                Rect rect = new Rect();
                mIbBack.getHitRect(rect);
                rect.top -= 30;
                rect.left -= 30;
                rect.bottom += 30;
                rect.right += 30;
                parent.setTouchDelegate(new TouchDelegate(rect, mIbBack));
            });
            mIbBack.setVisibility(View.VISIBLE);
            if (mIbBack != null) {
                // The toolbar button calls onBackPressed, so the isFromPush routing applies to it
                // as well.
                mIbBack.setOnClickListener(v -> onBackPressed());
            }
            if (imbNotification != null) {
                imbNotification.setOnClickListener(v -> {
                    // While needUpdateProfile is true, the notification and search buttons both
                    // open DialogUpdateProfile instead of their own screen.
                    if (SharedPreferencesUtil.getInstance().needUpdateProfile()) {
                        Intent polcyIntent = new Intent(this, DialogUpdateProfile.class);
                        startActivity(polcyIntent);
                        return;
                    }
                    Intent nextIntent = new Intent(this, NotificationActivity.class);
                    // REORDER_TO_FRONT brings an existing NotificationActivity in the task to the
                    // front instead of stacking a second one.
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(nextIntent);
                });
            }

            if (imbSearch != null) {
                imbSearch.setOnClickListener(v -> {
                    if (SharedPreferencesUtil.getInstance().needUpdateProfile()) {
                        Intent polcyIntent = new Intent(this, DialogUpdateProfile.class);
                        startActivity(polcyIntent);
                        return;
                    }
                    Intent nextIntent = new Intent(this, SearchStoreActivity.class);
                    // The search screen is started for a result with request code 37701.
                    startActivityForResult(nextIntent, 37701);
                });
            }
        }
    }

    /**
     * Both setTitle overloads write to toolbar_title instead of the framework title and do nothing
     * when that view is absent.
     */
    @Override
    public void setTitle(int resId) {
        if (mTvTitle != null) {
            mTvTitle.setText(resId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setBackgroundToolbar(int resId) {
        if (mToolbar != null) {
            mToolbar.setBackgroundResource(resId);
        }
    }

    /**
     * showToolbar and hideToolbar switch between VISIBLE and GONE, so a hidden toolbar takes no
     * layout space.
     */
    public void showToolbar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolbar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike isHideButtonBack, hiding here uses GONE, so the button gives up its space.
     */
    public void showHideButtonBack(boolean isShown) {
        if (mIbBack != null) {
            mIbBack.setVisibility(isShown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Toggles the button and its badge together, so tvNotification must exist whenever
     * imbNotification does; showing the button also shows the badge whatever the count until
     * updateNotiText runs.
     */
    public void showHideButtonNotification(boolean isShown) {
        if (imbNotification != null) {
            imbNotification.setVisibility(isShown ? View.VISIBLE : View.GONE);
            tvNotification.setVisibility(isShown ? View.VISIBLE : View.GONE);
        }
    }

    public void showHideButtonSearch(boolean isShown) {
        if (imbSearch != null) {
            imbSearch.setVisibility(isShown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing in CreateAccountActivity and ConnectWifiActivity. Otherwise 0 or less hides the
     * badge as INVISIBLE, 1 to 9 show the number, and anything larger shows 9+, so 12 shows 9+.
     * The method is synchronized on the activity but still touches views, so it must be called on
     * the UI thread.
     */
    public synchronized void updateNotiText(int number) {
        if (this instanceof CreateAccountActivity) {
            return;
        } else if (this instanceof ConnectWifiActivity) {
            return;
        }
        if (number <= 0) {
            tvNotification.setVisibility(View.INVISIBLE);
        } else {
            if (number <= 9) {
                tvNotification.setVisibility(View.VISIBLE);
                tvNotification.setText(String.valueOf(number));
            } else {
                tvNotification.setVisibility(View.VISIBLE);
                tvNotification.setText(String.valueOf("9+"));
            }
        }
    }

    /**
     * Hides the soft keyboard using the given view's window token; the no-argument form below uses
     * the decor view's token instead.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Shows the progress dialog, then enqueues the request, and every callback path hides the
     * dialog first. onSuccess receives the uuid only when the body reports success and the uuid is
     * non-empty, and a null onSuccess is allowed. Every other outcome shows one error dialog, and
     * only when DialogUtils reports no dialog already showing, so error dialogs do not pile up.
     */
    public void getUuid(Consumer<String> onSuccess) {
        showProgressDialog();
        Retrofit retrofit = RetrofitClient.getRetrofit();
        OpenPlatformApiInterface apiService = retrofit.create(OpenPlatformApiInterface.class);
        Call<UuidResponse> call = apiService.getUuidCall();
        call.enqueue(new MyCallback<UuidResponse>() {
            @Override
            public void onError(Call call, ApiObj error) {
                hideProgressDialog();

                if (error instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
                    ApiErrorObj err = (ApiErrorObj) error;
                    // Status -2 gets the no_internet title and any other status the generic error
                    // title; both show the server message as the body.
                    if (err.getStatus() == -2) {
                        DialogUtils.showDialogWithTitle(
                                BaseActivity.this,
                                getString(R.string.no_internet),
                                err.getMessage(),
                                BaseActivity.this.getString(R.string.dialog_ok),
                                new KycDialogClickRouter(6)
                        );
                    } else {
                        DialogUtils.showDialogWithTitle(
                                BaseActivity.this,
                                BaseActivity.this.getString(R.string.dialog_title_error),
                                err.getMessage(),
                                BaseActivity.this.getString(R.string.dialog_ok),
                                new KycDialogClickRouter(7)
                        );
                    }
                }
            }

            @Override
            public void onSuccess2(Call<UuidResponse> call, Response<UuidResponse> response) {
                hideProgressDialog();

                // A null or unsuccessful body falls through to the last branch, which shows the
                // body's message when there is a body and your_request_fail when there is none.
                if (response.body() != null && response.body().isSuccess()) {
                    String uuid = response.body().getData().getUuid();
                    if (uuid != null && !uuid.isEmpty()) {
                        if (onSuccess != null) {
                            onSuccess.accept(uuid);
                        }
                    } else {
                        if (!DialogUtils.isDialogShowing()) {
                            DialogUtils.showDialogWithTitle(
                                    BaseActivity.this,
                                    BaseActivity.this.getString(R.string.dialog_title_error),
                                    BaseActivity.this.getString(R.string.your_request_fail),
                                    BaseActivity.this.getString(R.string.dialog_ok),
                                    new KycDialogClickRouter(8)
                            );
                        }
                    }
                } else {
                    if (!DialogUtils.isDialogShowing()) {
                        DialogUtils.showDialogWithTitle(
                                BaseActivity.this,
                                BaseActivity.this.getString(R.string.dialog_title_error),
                                response.body() != null ? response.body().getMessage() : BaseActivity.this.getString(R.string.your_request_fail),
                                BaseActivity.this.getString(R.string.dialog_ok),
                                new KycDialogClickRouter(9)
                        );
                    }
                }
            }
        });
    }

    /**
     * Shows the TYPE_KYC variant of FacilityMemberShipDialog under the tag
     * FacilityMemberShipDialog. The listener is set right after show, and show only commits a
     * fragment transaction, so the dialog is not yet on screen when the listener is attached.
     */
    public void showDialogRequireKyc(FacilityMemberShipDialog.OnKycListener listener) {
        FacilityMemberShipDialog dialog = FacilityMemberShipDialog.getInstance("TYPE_KYC");
        dialog.show(getSupportFragmentManager(), "FacilityMemberShipDialog");
        dialog.setKycListener(listener);
    }

    // Show dialog asking the user to sign up for membership
    public void showDialogChallengeRegisterMember(OnClickConfirmListener listener) {
        // The signup button calls listener.onClick, so listener must not be null.
        CongratulationDialog dialog = new CongratulationDialog(this);
        dialog.setContent(
                R.string.notification,
                R.drawable.ic_challenge_layer_front,
                getString(R.string.content_dialog_challenge_register_member)
        );
        dialog.setCancelable(false);
        dialog.setButton(R.string.membership_signup, v -> listener.onClick());
        dialog.show();
    }

    /**
     * A non-empty displayName picks the long text, which contains the name and a highlighted
     * voucher link; a null or empty one picks the short text ending in the event name, and the
     * long text does not include eventName at all.
     */
    public void showDialogCheckInCongratulation(String displayName, String eventName) {
        CongratulationDialog dialog = new CongratulationDialog(this);
        if (displayName != null && !TextUtils.isEmpty(displayName)) {
            // The second argument is empty and the name goes into the middle part, so the
            // builder's parameter named displayName receives an empty string.
            CharSequence contentCheckIn = createSpanCheckInSuccessContentText(
                    getString(R.string.start_content_check_in_event_success) + ". ",
                    "",
                    getString(R.string.middle_content_check_in_event_success) + " " + displayName + ". ",
                    getString(R.string.view_voucher_check_in_event_success) + " ",
                    getString(R.string.list_evoucher) + " ",
                    getString(R.string.end_content_check_in_event_success) + "."
            );
            dialog.setContent(
                    R.string.title_check_in_event_success,
                    R.drawable.ic_check_in_success,
                    contentCheckIn
            );
        } else {
            CharSequence contentCheckIn = createSpanCheckInSuccessWithoutContentText(
                    getString(R.string.start_content_check_in_event_success) + " ",
                    eventName + "."
            );
            dialog.setContent(
                    R.string.title_check_in_event_success,
                    R.drawable.ic_check_in_success,
                    contentCheckIn
            );
        }
        dialog.setCancelable(false);
        dialog.setButton(R.string.txt_dialog_ok, null);
        dialog.show();
    }

    /**
     * Concatenates the six parts and styles only the fifth, viewVoucher, both bold and in
     * colorRedBMI, starting at the sum of the first four lengths and running for its own length.
     * Example: parts of 20, 0, 30 and 15 characters start the span at 65 and end it after the
     * list_evoucher text and its trailing space.
     */
    private CharSequence createSpanCheckInSuccessContentText(String start_content, String displayName, String middle_content, String name, String viewVoucher, String end_content) {
        SpannableString spannable = new SpannableString(new StringBuilder(start_content)
                .append(displayName)
                .append(middle_content)
                .append(name)
                .append(viewVoucher)
                .append(end_content).toString());
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start_content.length() + displayName.length() + middle_content.length() + name.length(), start_content.length() + displayName.length() + middle_content.length() + name.length() + viewVoucher.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRedBMI)), start_content.length() + displayName.length() + middle_content.length() + name.length(), start_content.length() + displayName.length() + middle_content.length() + name.length() + viewVoucher.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Colours everything after content, that is the event name with its full stop.
     */
    private CharSequence createSpanCheckInSuccessWithoutContentText(String content, String eventName) {
        SpannableString spannable = new SpannableString(content + eventName);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRedBMI)), content.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * The detail button uses the approved or decline text, chosen by the same notiType test as the
     * body, with its first newline removed. The texts and image are set only when binding is
     * non-null: title caps are turned off, and Glide loads imgUrl into the icon, showing
     * default_image_target while loading and on failure and caching both the source and the
     * resized image on disk.
     */
    public void showImageStateDialog(String challengeName, String reason, String imgUrl, String notiType) {
        String button = getString("challenge_image_approved".equals(notiType) ? R.string.challenge_detail_approved : R.string.challenge_detail_decline);
        CongratulationDialog dialog = new CongratulationDialog(this);
        button = button.replaceFirst("\n", "");
        CharSequence notiText = buildRejectReasonNotiText(challengeName, reason, notiType);
        CongratulationDialogLayoutBinding binding = dialog.binding;
        if (binding != null) {
            binding.detailTextView.setText(button);
            dialog.binding.contentTextView.setText(notiText);
            dialog.binding.titleTextView.setAllCaps(false);
            Glide.with(dialog.binding.iconImageView).load(imgUrl).apply(new RequestOptions()
                            .placeholder(R.drawable.default_image_target)
                            .error(R.drawable.default_image_target)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(dialog.binding.iconImageView);
        }
        dialog.setCancelable(false);
        dialog.setButton(R.string.txt_dialog_ok, null);
        dialog.show();
    }


    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void onConfirm() {
    }

    /**
     * Opens CreateAccountActivity without finishing this screen.
     */
    @Override
    public void dosignUp() {
        final Intent signUpIntent = new Intent();
        signUpIntent.setClass(this, CreateAccountActivity.class);
        startActivity(signUpIntent);
    }

    /**
     * Clears the three stored mall keys, then opens LoginActivity and finishes this screen.
     */
    @Override
    public void gotoLogin() {
        SharedPreferencesUtil.getInstance().removeKey("mall_id");
        SharedPreferencesUtil.getInstance().removeKey("selected_mall");
        SharedPreferencesUtil.getInstance().removeKey("mall_url");
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void onRemind() {
    }

    /**
     * Both review dialogs use SaveSuccessDialog with the same image and OK button and differ only
     * in title and content.
     */
    public void showDialogRejectedReview() {
        SaveSuccessDialog dialog = new SaveSuccessDialog(this);
        dialog.setContent(R.string.title_review_reject_dialog, R.string.content_review_reject_dialog, R.drawable.image_review);
        dialog.setCancelable(false);
        dialog.setButton(R.string.txt_dialog_ok);
        dialog.show();
    }

    public void showDialogApprovedReview() {
        SaveSuccessDialog dialog = new SaveSuccessDialog(this);
        dialog.setContent(R.string.title_review_approve_dialog, R.string.content_review_approve_dialog, R.drawable.image_review);
        dialog.setCancelable(false);
        dialog.setButton(R.string.txt_dialog_ok);
        dialog.show();
    }

}
