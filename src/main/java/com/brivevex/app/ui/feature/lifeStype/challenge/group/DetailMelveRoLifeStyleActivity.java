/*
 * Shows one group challenge and drives joining it. onCreate reads the challenge id from the
 * intent, asks the view model to load it, and then handles any deep-link action on the intent,
 * which can open a reject, full-team, approved or reward dialog. The LiveData observers wired in
 * bindStateView render what the view model emits: the header, the targets, the groups, the join
 * state, the progress and the rankings. Joining goes through a login check, an optional age
 * prompt, the activity-recognition permission and a fitness subscription. After that the group
 * chooser is launched for a result, and a success result reloads the challenge. The shared state
 * is challengeId, fitnessApi, the challengeTarget label and four adapters that the handlers write
 * to directly.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.group;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.Constants;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.ActivityDetailMelveRoLifeStyleBinding;
import com.brivevex.app.network.lifeStyle.model.ChallengeModel;
import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.network.lifeStyle.model.CheckInModel;
import com.brivevex.app.network.lifeStyle.model.Coin;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.BaseActivity;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.base.dialog.NoticeDialogListener;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.MelveRoAdapter;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.ChallengeRankingAdapter;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.TargetChallengeAdapter;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.TargetImageListener;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.ChooseGroupChallengeLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model.ChallengeRankObject;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model.ChooseGroupChallengeObject;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model.NormalRankView;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.model.TopRankView;
import com.brivevex.app.ui.feature.lifeStype.challenge.customview.AgeConfirmDialogFragment;
import com.brivevex.app.ui.feature.lifeStype.challenge.customview.ChallengeRefuseGroupDialog;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.model.DetailChallengeObject;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitActionRequestCode;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessApi;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessInitListener;
import com.brivevex.app.ui.feature.lifeStype.events.AllEventsActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.home.HomeFanClubActivity;
import com.brivevex.app.ui.feature.lifeStype.stepGuide.StepGuideActivity;
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements NoticeDialogListener so that DialogMemberShip and ConfirmDialogHasHeader can report
 * their button presses back here through rightDialogButton and leftDialogButton.
 */
public class DetailMelveRoLifeStyleActivity extends BaseMVVMActivity<ActivityDetailMelveRoLifeStyleBinding, DetailMelveRoViewModel> implements NoticeDialogListener {

    /**
     * Also used as the key under which onGetFitnessApi registers its listener in
     * fitnessApi.listeners, so a second registration replaces the first instead of stacking.
     */
    private static final String TAG = "DetailMelveRoLifeStyleActivity";
    /**
     * Int extra carrying the challenge id; onCreate reads it with a default of 0 when it is
     * absent.
     */
    public static final String CHALLENGE_ID_PARAM = "CHALLENGE_ID_PARAM";
    /**
     * This key and the following ones up to PARAM_NAME_TEAM are read from deep-link intents in
     * handleDeepLink; the coin and voucher keys carry JSON strings that are parsed with Gson, the
     * others plain strings.
     */
    public static final String PARAM_CHALLENGE_NAME = "PARAM_CHALLENGE_NAME";
    public static final String PARAM_CHALLENGE_TARGET_NAME = "PARAM_CHALLENGE_TARGET_NAME";
    public static final String PARAM_CHALLENGE_TOP = "PARAM_CHALLENGE_TOP";
    public static final String PARAM_CHALLENGE_COIN_NAME = "PARAM_CHALLENGE_COIN_NAME";
    public static final String PARAM_CHALLENGE_VOUCHER_NAME = "PARAM_CHALLENGE_VOUCHER_NAME";
    public static final String PARAM_CHALLENGE_MAX_EXCHANGE_DAY = "PARAM_CHALLENGE_MAX_EXCHANGE_DAY";
    public static final String PARAM_CHALLENGE_UNDERAGED = "PARAM_CHALLENGE_UNDERAGED";
    public static final String PARAM_REASON_REJECT_TEAM = "PARAM_REASON_REJECT_TEAM";
    public static final String PARAM_NAME_TEAM = "PARAM_NAME_TEAM";
    public static final String PARAM_RESULT_ENOUGH_MEMBER = "PARAM_RESULT_ENOUGH_MEMBER";
    /**
     * This key and PARAM_RESULT_CREATE_SUCCESS are read from the data the group chooser returns;
     * any non-empty value under either one triggers a reload in handleLauncherResult.
     */
    public static final String PARAM_RESULT_JOIN_SUCCESS = "PARAM_RESULT_JOIN_SUCCESS";
    public static final String PARAM_RESULT_CREATE_SUCCESS = "PARAM_RESULT_CREATE_SUCCESS";
    /**
     * Bound to rvTargets in initGroupRecyclerView and fed the member list by bindGroupList.
     */
    private MelveRoAdapter melveRoAdapter;
    /**
     * Replaced with a new instance each time bindGroupRanking receives a non-empty ranking.
     */
    private ChallengeRankingAdapter melveRoRankingAdapter;
    /**
     * Replaced with a new instance each time bindPersonalRanking receives a non-empty list.
     */
    private ChallengeRankingAdapter challengePersonalRankingAdapter;
    /**
     * Bound to rvGroupList; its targets list is overwritten both by handleDetailEventResponse and
     * by handleTargetProgress, and whichever runs last wins.
     */
    private TargetChallengeAdapter targetChallengeAdapter;

    /**
     * Kept so that reloads after a join and the member-list query in onTeamButtonClicked use the
     * same id the screen was opened with.
     */
    private int challengeId;

    /**
     * Created in onCreate and set to null in onDestroy; the permission, subscription and
     * activity-result paths all dereference it.
     */
    private FitnessApi fitnessApi;
    /**
     * Label for the challenge type, derived from the first target's type in
     * handleDetailEventResponse; the locals of the same name in handleDeepLink shadow it and never
     * change it.
     */
    private String challengeTarget;
    /**
     * Registered as a field initializer, which satisfies the AndroidX rule that
     * registerForActivityResult runs before the activity is started; results arrive in
     * handleLauncherResult.
     */
    private final ActivityResultLauncher<Intent> launcherIntent = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleLauncherResult
    );

    @Override
    public int getContentView() {
        return R.layout.activity_detail_challenge_group_life_style;
    }

    /**
     * Each LiveData from the view model is routed to exactly one handler, and every observer is
     * bound to this activity's lifecycle, so updates stop when it is destroyed.
     */
    @Override
    public void bindStateView() {
        super.bindStateView();

        // Only the RequestPermissionAndFetData state has an effect here; any other state is
        // ignored by onStepCaloriesState.
        viewModel.challengeStateEvent.observe(this, this::onStepCaloriesState);

        viewModel.targetsLiveData.observe(this, this::handleTargetProgress);

        viewModel.challengeLiveData.observe(this, this::handleDetailEventResponse);

        // actionEvent is also set from the fitness listener in onGetFitnessApi, so navigation
        // after the subscription goes through the same handler.
        viewModel.actionEvent.observe(this, this::processActionState);

        // bindGroupList and bindChallengeState both set gpChooseGroup's visibility, so the
        // observer that fires last decides it.
        viewModel.memberListLiveData.observe(this, this::bindGroupList);

        viewModel.joinStateLiveData.observe(this, this::bindChallengeState);

        // Values above 100 or below 0 are clamped in bindProgress before they reach the bar.
        viewModel.progressLiveData.observe(this, this::bindProgress);
    }

    @Override
    public Class<DetailMelveRoViewModel> modelClass() {
        return DetailMelveRoViewModel.class;
    }

    /**
     * tvTitle serves as the join button; its visibility is controlled by bindChallengeState.
     */
    @Override
    public void setOnClick() {
        super.setOnClick();
        //Header
        binding.toolbarLifeStyle.setOnClickBackListener(this::onCloseClick);
        //register
        binding.tvTitle.setOnClickListener(this::onJoinButtonClick);
    }

    /**
     * Resumes the fitness subscription when the first entry of the result is granted, whatever the
     * request code. A denial, or an empty result from a cancelled request, does nothing, so the
     * join flow stops at that point.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fitnessApi.checkPermissionsAndRun(FitActionRequestCode.SUBSCRIBE);
        }
    }

    /**
     * Only the challenge id travels in the intent; everything else is loaded by the view model
     * once onCreate runs, and no action is set, so handleDeepLink shows nothing.
     */
    public static void startChallengeDetailActivity(Context mContext, int challengeId) {
        Intent intent = new Intent(mContext, DetailMelveRoLifeStyleActivity.class);
        intent.putExtra(CHALLENGE_ID_PARAM, challengeId);
        mContext.startActivity(intent);
    }

    /**
     * Creates both list adapters so that the LiveData handlers, which write to them without null
     * checks, have them in place.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initGroupRecyclerView();
        initTargetRecycleView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs one analytics event for each creation of this activity, including re-creation after
        // a configuration change.
        new GAManager(this).trackEvent(MallEvents.CHALLENGE_GROUP_DETAIL_OPEN);

        fitnessApi = new FitnessApi(this);
        // Hands the view model the same FitnessApi instance the activity uses, so requests it
        // triggers run through the object whose listeners this activity registers.
        viewModel.fitnessApi = new WeakReference<>(fitnessApi).get();
        // A missing extra yields 0, and loadChallenge is still called with that value.
        challengeId = getIntent().getIntExtra(CHALLENGE_ID_PARAM, 0);
        viewModel.loadChallenge(challengeId);
        // Handles an action carried by the launching intent; onNewIntent covers intents delivered
        // to an already running instance.
        handleDeepLink(getIntent());
    }

    /**
     * The new intent is not passed to setIntent, so getIntent and challengeId keep the original
     * launch values; only the dialogs for the new action are shown.
     */
    @Override
    public void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        handleDeepLink(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fitnessApi = null;
    }

    /**
     * Each action string is tested in its own if statement rather than an else chain, but an
     * intent has one action, so at most one branch runs. An intent with no action, such as the one
     * built by startChallengeDetailActivity, is ignored.
     */
    private void handleDeepLink(final Intent intent) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            // The dialog's reason text is replaced only when the extra is non-empty; otherwise the
            // dialog keeps its layout default.
            if (action.equals("ACTION_REJECT_TEAM")) {
                String resonReject = intent.getStringExtra(PARAM_REASON_REJECT_TEAM);
                ChallengeRefuseGroupDialog dialog = new ChallengeRefuseGroupDialog(this);
                if (!TextUtils.isEmpty(resonReject)) {
                    dialog.binding.tvReason.setText(resonReject);
                }
                dialog.show();
            }

            // The isFinishing guard skips the dialog when the activity is already closing, so no
            // dialog is shown on a finishing window.
            if (action.equals("ACTION_FULL_TEAM")) {
                String resultName = intent.getStringExtra(PARAM_NAME_TEAM);
                if (!isFinishing()) {
                    showDialogChallengeEnough(resultName);
                }
            }
            if (action.equals("ACTION_APPROVED_TEAM")) {
                String resultAppointed = intent.getStringExtra(PARAM_CHALLENGE_NAME);
                if (!isFinishing()) {
                    showDialogTeamApproved(resultAppointed);
                }
            }

            // The coin JSON decides which dialog opens. When it carries a point, a completion
            // dialog with coin wording is built; otherwise a voucher dialog is built from the
            // voucher name.
            if (action.equals("ACTION_VOUCHER_TEAM_CHALLENGE")) {
                CheckInModel checkInModel;
                String rewardedVoucher = "";
                String challengeName = "";
                String challengeTarget = "";
                String challengeUp = "";
                // A parse failure leaves this fresh Coin in place, and Gson returns null for a
                // JSON null; the point check below handles both cases.
                Coin coin = new Coin();

                // A voucher parse failure is swallowed and rewardedVoucher stays "", so the
                // voucher dialog still shows, only without a name.
                if (!TextUtils.isEmpty(intent.getStringExtra(PARAM_CHALLENGE_VOUCHER_NAME))) {
                    try {
                        checkInModel = new Gson().fromJson(intent.getStringExtra(PARAM_CHALLENGE_VOUCHER_NAME), CheckInModel.class);
                        if (checkInModel != null) {
                            rewardedVoucher = checkInModel.getName();
                        }
                    } catch (Exception e) {

                    }
                }

                if (!TextUtils.isEmpty(intent.getStringExtra(PARAM_CHALLENGE_COIN_NAME))) {
                    try {
                        coin = new Gson().fromJson(intent.getStringExtra(PARAM_CHALLENGE_COIN_NAME), Coin.class);
                    } catch (Exception ignored) {

                    }
                }
                // The name, target and rank extras are read only when the activity is not
                // finishing, because no dialog is shown otherwise.
                if (!isFinishing()) {
                    challengeName = intent.getStringExtra(PARAM_CHALLENGE_NAME);
                    challengeTarget = intent.getStringExtra(PARAM_CHALLENGE_TARGET_NAME);
                    challengeUp = intent.getStringExtra(PARAM_CHALLENGE_TOP);

                    if (coin != null && coin.getPoint() != null) {
                        SpannableString content;

                        // A missing target extra selects the challenge wording, which formats the
                        // challenge name and rank; a present one selects the target wording, which
                        // formats the target label.
                        if (challengeTarget == null) {
                            // An underaged value of 1 selects the template that also formats the
                            // mall phone and the maximum exchange days. getMaxExchangeDays is
                            // dereferenced here, so this branch expects the coin JSON to carry it.
                            if (coin.getUnderaged() != null && coin.getUnderaged().intValue() == 1) {
                                String format = getString(R.string.content_dialog_challenge_completed, challengeName, challengeUp,
                                        String.valueOf(coin.getPoint()), MallConfigs.getInstance().getMallPhone(), coin.getMaxExchangeDays().toString());
                                content = new SpannableString(format);
                                // Each bold span is located with indexOf on the formatted text, so
                                // the value must be non-null and appear in it. For example, the
                                // name "Walk" in "Challenge Walk done" is found at 10, giving a
                                // span of 10 to 14.
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(challengeName), format.indexOf(challengeName) + challengeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The coin span covers the point digits plus the length of
                                // content_dialog_completed_coin, which relies on that unit text
                                // directly following the digits. With a point of 50 at index 20
                                // and a 6-character unit, the span runs from 20 to 28.
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(String.valueOf(coin.getPoint())), format.indexOf(String.valueOf(coin.getPoint())) +
                                        String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The phone is bolded at its first occurrence in the formatted
                                // text.
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(MallConfigs.getInstance().getMallPhone()), format.indexOf(MallConfigs.getInstance().getMallPhone()) +
                                        MallConfigs.getInstance().getMallPhone().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The day count is searched for only after the phone, so a short
                                // count such as 7 that also occurs in the name, rank or phone still
                                // lands on its own slot. The length added is the day digits plus the
                                // content_dialog_completed_day string.
                                int daysStart = format.indexOf(coin.getMaxExchangeDays().toString(),
                                        format.indexOf(MallConfigs.getInstance().getMallPhone()) + MallConfigs.getInstance().getMallPhone().length());
                                content.setSpan(new StyleSpan(Typeface.BOLD), daysStart, daysStart +
                                        (coin.getMaxExchangeDays().toString().length() + getString(R.string.content_dialog_completed_day).length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            } else {
                                // This template has no phone or day slots, so only the name and
                                // the point with its unit are bolded.
                                String format = getString(R.string.content_dialog_challenge_completed_underaged, challengeName, challengeUp,
                                        String.valueOf(coin.getPoint()));

                                content = new SpannableString(format);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(challengeName), format.indexOf(challengeName) + challengeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(String.valueOf(coin.getPoint())), format.indexOf(String.valueOf(coin.getPoint())) +
                                        String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            // The same four spans as in the challenge case, except that the first
                            // span covers the target label and no rank is formatted in.
                            if (coin.getUnderaged() != null && coin.getUnderaged().intValue() == 1) {
                                String format = getString(R.string.content_dialog_target_completed, challengeTarget, String.valueOf(coin.getPoint()), MallConfigs.getInstance().getMallPhone(),
                                        coin.getMaxExchangeDays().toString());

                                content = new SpannableString(format);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(challengeTarget), format.indexOf(challengeTarget) + challengeTarget.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(String.valueOf(coin.getPoint())), format.indexOf(String.valueOf(coin.getPoint())) +
                                        String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(MallConfigs.getInstance().getMallPhone()), format.indexOf(MallConfigs.getInstance().getMallPhone()) +
                                        MallConfigs.getInstance().getMallPhone().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(coin.getMaxExchangeDays().toString()), format.indexOf(coin.getMaxExchangeDays().toString()) +
                                        coin.getMaxExchangeDays().toString().length() + getString(R.string.content_dialog_completed_day).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            } else {
                                // Only the target label and the coin amount are formatted and
                                // bolded here.
                                String format = getString(R.string.content_dialog_target_completed_underaged, challengeTarget, String.valueOf(coin.getPoint()));

                                content = new SpannableString(format);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(challengeTarget), format.indexOf(challengeTarget) + challengeTarget.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(String.valueOf(coin.getPoint())), format.indexOf(String.valueOf(coin.getPoint())) +
                                        String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        // Every coin path ends in this one completion dialog; only the template
                        // and the spans differ.
                        showDialogChallengeCompleted(content);
                    } else {
                        // The voucher path lets BaseActivity.createContentVoucherChallenge build
                        // the Spannable from the formatted text, then bolds the challenge name or
                        // the target label on top of it.
                        Spannable content;
                        if (challengeTarget == null) {
                            // The arguments are the challenge name, the rank and the voucher name;
                            // a parse failure leaves the voucher name as "".
                            String format = getString(R.string.format_content_voucher_team_challenge, challengeName, challengeUp, rewardedVoucher);
                            content = BaseActivity.createContentVoucherChallenge(this, format);
                            content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(challengeName), format.indexOf(challengeName) + challengeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // The target variant drops the rank and formats only the target label
                            // and the voucher name.
                            String format = getString(R.string.format_content_voucher_team_target, challengeTarget, rewardedVoucher);
                            content = BaseActivity.createContentVoucherChallenge(this, format);
                            content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(challengeTarget), format.indexOf(challengeTarget) + challengeTarget.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Both voucher variants open the same dialog method; only the wording
                        // differs.
                        showDialogReceiveVoucherTeamChallenge(content);
                    }
                }
            }

            // Runs the same flow as the team voucher action, with the same coin templates. Only
            // the voucher templates differ, using the format_content_voucher_indivitual variants.
            if (action.equals("ACTION_VOUCHER_INDIVIDUAL_TEAM_CHALLENGE")) {
                CheckInModel checkInModel;
                String rewardedVoucher = "";
                String challengeName = "";
                String challengeTarget = "";
                String challengeUp = "";
                Coin coin = new Coin();

                if (!TextUtils.isEmpty(intent.getStringExtra(PARAM_CHALLENGE_VOUCHER_NAME))) {
                    try {
                        checkInModel = new Gson().fromJson(intent.getStringExtra(PARAM_CHALLENGE_VOUCHER_NAME), CheckInModel.class);
                        if (checkInModel != null) {
                            rewardedVoucher = checkInModel.getName();
                        }
                    } catch (Exception e) {

                    }
                }

                // As in the team action, a failed or null coin parse sends the flow to the voucher
                // dialog below.
                if (!TextUtils.isEmpty(intent.getStringExtra(PARAM_CHALLENGE_COIN_NAME))) {
                    try {
                        coin = new Gson().fromJson(intent.getStringExtra(PARAM_CHALLENGE_COIN_NAME), Coin.class);
                    } catch (Exception ignored) {

                    }
                }
                if (!isFinishing()) {
                    challengeName = intent.getStringExtra(PARAM_CHALLENGE_NAME);
                    challengeTarget = intent.getStringExtra(PARAM_CHALLENGE_TARGET_NAME);
                    challengeUp = intent.getStringExtra(PARAM_CHALLENGE_TOP);

                    // With a coin point present, the completion dialog is chosen; the underaged
                    // and target branches pick templates exactly as in the team action.
                    if (coin != null && coin.getPoint() != null) {
                        SpannableString content;

                        if (challengeTarget == null) {
                            if (coin.getUnderaged() != null && coin.getUnderaged().intValue() == 1) {
                                String format = getString(R.string.content_dialog_challenge_completed, challengeName, challengeUp,
                                        String.valueOf(coin.getPoint()), MallConfigs.getInstance().getMallPhone(), coin.getMaxExchangeDays().toString());
                                content = new SpannableString(format);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(challengeName), format.indexOf(challengeName) + challengeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(String.valueOf(coin.getPoint())), format.indexOf(String.valueOf(coin.getPoint())) +
                                        String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(MallConfigs.getInstance().getMallPhone()), format.indexOf(MallConfigs.getInstance().getMallPhone()) +
                                        MallConfigs.getInstance().getMallPhone().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(coin.getMaxExchangeDays().toString()), format.indexOf(coin.getMaxExchangeDays().toString()) +
                                        (coin.getMaxExchangeDays().toString().length() + getString(R.string.content_dialog_completed_day).length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            } else {
                                String format = getString(R.string.content_dialog_challenge_completed_underaged, challengeName, challengeUp,
                                        String.valueOf(coin.getPoint()));

                                content = new SpannableString(format);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(challengeName), format.indexOf(challengeName) + challengeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(String.valueOf(coin.getPoint())), format.indexOf(String.valueOf(coin.getPoint())) +
                                        String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            if (coin.getUnderaged() != null && coin.getUnderaged().intValue() == 1) {
                                String format = getString(R.string.content_dialog_target_completed, challengeTarget, String.valueOf(coin.getPoint()), MallConfigs.getInstance().getMallPhone(),
                                        coin.getMaxExchangeDays().toString());

                                content = new SpannableString(format);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(challengeTarget), format.indexOf(challengeTarget) + challengeTarget.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(String.valueOf(coin.getPoint())), format.indexOf(String.valueOf(coin.getPoint())) +
                                        String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(MallConfigs.getInstance().getMallPhone()), format.indexOf(MallConfigs.getInstance().getMallPhone()) +
                                        MallConfigs.getInstance().getMallPhone().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(coin.getMaxExchangeDays().toString()), format.indexOf(coin.getMaxExchangeDays().toString()) +
                                        coin.getMaxExchangeDays().toString().length() + getString(R.string.content_dialog_completed_day).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            } else {
                                String format = getString(R.string.content_dialog_target_completed_underaged, challengeTarget, String.valueOf(coin.getPoint()));

                                content = new SpannableString(format);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(challengeTarget), format.indexOf(challengeTarget) + challengeTarget.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(String.valueOf(coin.getPoint())), format.indexOf(String.valueOf(coin.getPoint())) +
                                        String.valueOf(coin.getPoint()).length() + getString(R.string.content_dialog_completed_coin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        // The completion dialog is shared with the team action.
                        showDialogChallengeCompleted(content);
                    } else {
                        // Without a coin point, the voucher dialog is built from the individual
                        // templates.
                        Spannable content;
                        if (challengeTarget == null) {
                            String format = getString(R.string.format_content_voucher_indivitual_team_challenge, challengeName, challengeUp, rewardedVoucher);
                            content = BaseActivity.createContentVoucherChallenge(this, format);
                            content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(challengeName), format.indexOf(challengeName) + challengeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            String format = getString(R.string.format_content_voucher_indivitual_team_target, challengeTarget, rewardedVoucher);
                            content = BaseActivity.createContentVoucherChallenge(this, format);
                            content.setSpan(new StyleSpan(Typeface.BOLD), format.indexOf(challengeTarget), format.indexOf(challengeTarget) + challengeTarget.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Opens the same voucher dialog method as the team action.
                        showDialogReceiveVoucherTeamChallenge(content);
                    }
                }
            }
        }

    }

    /**
     * The dialog is always dismissed, allowing state loss so this also works after
     * onSaveInstanceState; only the membership type opens registration.
     */
    @Override
    public void rightDialogButton(DialogFragment dialogFragment, ConfirmDialogHasHeader.TypeDialog typeDialog) {
        dialogFragment.dismissAllowingStateLoss();
        if (typeDialog == ConfirmDialogHasHeader.TypeDialog.TYPE_JOIN_MEMBERSHIP) {
            startActivity(new Intent(this, RegisterMemberActivity.class));
        }
    }

    /**
     * The left button only dismisses, whatever the dialog type.
     */
    @Override
    public void leftDialogButton(DialogFragment dialogFragment, ConfirmDialogHasHeader.TypeDialog typeDialog) {
        dialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Produces "gift: value" with only the value in bold. The span starts after gift plus the two
     * characters of ": ". For example, "Gift" and "Voucher" give "Gift: Voucher" with characters 6
     * to 13 in bold.
     */
    private CharSequence buildGiftText(String gift, String value) {
        String formatGift = gift + ": " + value;
        SpannableString spannablePlaces = new SpannableString(formatGift);

        spannablePlaces.setSpan(new StyleSpan(Typeface.BOLD), gift.length() + 2, spannablePlaces.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannablePlaces;

    }

    /**
     * The adapter starts with an empty DetailMelveRo holder; its rows come later from submitList
     * in bindGroupList.
     */
    private void initGroupRecyclerView() {
        ChooseGroupChallengeObject.DetailMelveRo detailMelveRo = new ChooseGroupChallengeObject.DetailMelveRo();
        melveRoAdapter = new MelveRoAdapter(this, detailMelveRo);
        binding.rvTargets.setAdapter(melveRoAdapter);
    }

    private void initTargetRecycleView() {
        // The adapter needs a TargetImageListener, but upload, image and submission callbacks have
        // no effect on this screen; only target taps do something, through the second constructor
        // argument.
        TargetImageListener targetImageListener = new TargetImageListener() {
            @Override
            public void onUploadClicked() {
            }

            @Override
            public void onUploadButtonClicked(int position) {
            }

            @Override
            public void onImageSelected(int imageId, int order) {
            }

            @Override
            public void onImageRemoved(int imageId) {
            }

            @Override
            public void onImageReplaced(int oldImageId, int newImageId, int order) {
            }

            @Override
            public void onItemRemoved(int position) {
            }

            @Override
            public void onChallengeSubmitted(String file, String idToken, String achievementId) {
            }

            @Override
            public void onChildImageClicked(int targetId, int childId) {
            }

            @Override
            public void onImageChecked(int targetId, int childId) {

            }
        };
        targetChallengeAdapter = new TargetChallengeAdapter(targetImageListener, this::onTargetClicked);
        // Setting showActions to true lets the adapter show per-target actions, whose taps reach
        // onTargetClicked.
        targetChallengeAdapter.showActions = true;
        binding.rvGroupList.setAdapter(targetChallengeAdapter);
    }

    /**
     * Maps a target type to the screen where the user can work on it. The step and calorie types
     * share the step guide; upload_image and unknown types open nothing. The intent is built with
     * the application context but started from this activity, so no new-task flag is needed.
     */
    private void onTargetClicked(ChallengeTarget target) {
        if ("foot_print".equals(target.getTarget()) || "calo".equals(target.getTarget())) {
            startActivity(new Intent(AeonApplication.getContext(), StepGuideActivity.class));
            return;
        }
        if ("review".equals(target.getTarget())) {
            startActivity(new Intent(AeonApplication.getContext(), HomeFanClubActivity.class));
            return;
        }
        if ("checkin_event".equals(target.getTarget())) {
            startActivity(new Intent(AeonApplication.getContext(), AllEventsActivity.class));
        }
    }

    /**
     * The view model's notifyEvent decides between a full refresh and a single-row update. Any
     * value other than NotifyDataSetChange is cast to NotifyItemChanged, so the view model must
     * set one of the two before emitting targets.
     */
    private void handleTargetProgress(ArrayList<ChallengeTarget> listTarget) {
        if (viewModel.notifyEvent.getValue() instanceof TypeNotifyDataSetChange.NotifyDataSetChange) {
            if (listTarget != null) {
                for (ChallengeTarget item : listTarget) {
                    // Empty titles are filled from the type key so that every row has a label.
                    if (TextUtils.isEmpty(item.getTitle())) {
                        item.setTitle(getDefaultTargetName(item.getTarget()));
                    }
                    // When the loaded challenge has current targets, durations are cleared on both
                    // parents and children. This reads challengeLiveData without a null check, so
                    // the challenge must be loaded before targets are emitted.
                    if (viewModel.challengeLiveData.getValue().getCurrentTargets() != null) {
                        item.setDuration(null);
                    }
                    // Only one level of children is handled; grandchildren keep their titles and
                    // durations unchanged.
                    if (item.getTargetChildren().size() > 0) {
                        for (ChallengeTarget child : item.getTargetChildren()) {
                            if (TextUtils.isEmpty(child.getTitle())) {
                                child.setTitle(getDefaultTargetName(child.getTarget()));
                            }
                            if (viewModel.challengeLiveData.getValue().getCurrentTargets() != null) {
                                child.setDuration(null);
                            }
                        }
                    }
                }
            }
            // Replaces the whole list and rebinds every row, which also overrides the targets set
            // by handleDetailEventResponse.
            targetChallengeAdapter.targets = listTarget;
            targetChallengeAdapter.notifyDataSetChanged();
        } else {
            // Only the row at the reported position is rebound; the list reference itself is left
            // as it was.
            targetChallengeAdapter.notifyItemChanged(
                    ((TypeNotifyDataSetChange.NotifyItemChanged) viewModel.notifyEvent.getValue()).position
            );
        }
    }

    /**
     * A Java switch on a String throws NullPointerException for a null key, so callers must pass a
     * non-null type; an unknown type gives an empty title.
     */
    private String getDefaultTargetName(String key) {
        switch (key) {
            case "checkin_event":
                return getString(R.string.checkin_event);
            case "upload_image":
                return getString(R.string.upload_event);
            case "review":
                return getString(R.string.review_event);
            case "calo":
                return getString(R.string.calo_event);
            case "foot_print":
                return getString(R.string.foot_print_event);
            default:
                return "";
        }
    }

    /**
     * Both lists outlive each emission; the bind methods clear and refill them. Group ranks come
     * from rankingLiveData, and personal ranks from loadingLiveData.
     */
    private void initRankingRecyclerView() {
        ArrayList<Object> items = new ArrayList<>();
        ArrayList<Object> rankObjects = new ArrayList<>();
        viewModel.rankingLiveData.observe(this, ranks -> bindGroupRanking(items, ranks));
        viewModel.loadingLiveData.observe(this, ranks -> bindPersonalRanking(rankObjects, ranks));
    }

    /**
     * Passes the state's request code on so that the fitness action requested by the view model is
     * the one run.
     */
    private void onStepCaloriesState(StepCaloriesState state) {
        if (state instanceof StepCaloriesState.RequestPermissionAndFetData) {
            requestPermissionAndFetData(((StepCaloriesState.RequestPermissionAndFetData) state).requestCode);
        }
    }

    /**
     * OpenJoinAction hands the current challenge and member list to the chooser through the shared
     * DetailChallengeObject singleton instead of extras, then launches it for a result handled by
     * handleLauncherResult.
     */
    private void processActionState(DetailMelveRoActionState actionState) {
        if (actionState instanceof DetailMelveRoActionState.OpenJoinAction) {
            DetailChallengeObject.getInstance().setChallenge(viewModel.challengeLiveData.getValue());
            DetailChallengeObject.getInstance().setListGroups(viewModel.memberListLiveData.getValue());
            Intent intent = new Intent(this, ChooseGroupChallengeLifeStyleActivity.class);
            launcherIntent.launch(intent);
        }
        // The membership dialog reports back through rightDialogButton and leftDialogButton,
        // because this activity is its confirmListener.
        if (actionState instanceof DetailMelveRoActionState.RequestLoginAction) {
            DialogMemberShip dialogMemberShip = new DialogMemberShip(this);
            dialogMemberShip.confirmListener = this;
            dialogMemberShip.show();
        }
        if (actionState instanceof DetailMelveRoActionState.ShowListMemberAction) {
            startActivity(new Intent(this, ListMemberMyGroupChallengeLifeStyleActivity.class));
        }
    }

    /**
     * A null or empty list hides the choose-group section; the list is still submitted, so the
     * adapter reflects the latest value.
     */
    private void bindGroupList(ArrayList challengeGroups) {
        if (challengeGroups != null && !challengeGroups.isEmpty()) {
            binding.gpChooseGroup.setVisibility(View.VISIBLE);
        } else {
            binding.gpChooseGroup.setVisibility(View.GONE);
        }
        melveRoAdapter.submitList(challengeGroups);
    }

    /**
     * Join state and challenge state together set the visible sections. The join button shows only
     * when the user has not joined and the challenge has not expired. The rankings show once
     * joined, and the choose-group section is the opposite of the rankings. The tag is always
     * shown and restyled below.
     */
    private void bindChallengeState(ChallengeState state) {

        boolean showTitle = state.joinState == JoinState.NOT_JOIN && state.challengeState != Constants.ChallengeState.EXPIRED;
        boolean showRank = state.joinState != JoinState.NOT_JOIN;

        binding.tvReadMore.setVisibility(View.VISIBLE);
        binding.tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        binding.gpPrivateGroup.setVisibility(showRank ? View.VISIBLE : View.GONE);
        binding.gpChooseGroup.setVisibility(showRank ? View.GONE : View.VISIBLE);

        if (showRank) {
            // Ranking observers are attached only when the rank section is visible, so rankings
            // emitted before the user joins are not bound.
            initRankingRecyclerView();
        }

        // Tag style follows the declaration order of the challenge states
        switch (state.challengeState.ordinal()) {
            // The first state uses the checked-in tint with white text and the upcoming label.
            case 0:
                binding.tvReadMore.setBackgroundTintList(ContextCompat.getColorStateList(AeonApplication.getContext(), R.color.event_tag_checked_in));
                binding.tvReadMore.setTextColor(ContextCompat.getColorStateList(AeonApplication.getContext(), R.color.white));
                binding.tvReadMore.setText(R.string.challenge_tag_upcoming);
                break;
            // The second and third states share the pink style; HAPPENING gets the happening label
            // and the other state the participating label.
            case 1:
            case 2:
                binding.tvReadMore.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_event_item_tag_pink));
                binding.tvReadMore.setTextColor(ContextCompat.getColorStateList(this, R.color.color_main_life_style));
                binding.tvReadMore.setText(state.challengeState == Constants.ChallengeState.HAPPENING ? R.string.challenge_tag_happening : R.string.challenge_tag_participating);
                break;
            // The fourth state is greyed with the expired label; an ordinal outside 0 to 3 leaves
            // the tag's previous style and text.
            case 3:
                binding.tvReadMore.setBackgroundTintList(ContextCompat.getColorStateList(AeonApplication.getContext(), R.color.grey_828282));
                binding.tvReadMore.setTextColor(ContextCompat.getColorStateList(AeonApplication.getContext(), R.color.white));
                binding.tvReadMore.setText(R.string.challenge_tag_expired);
                break;
        }

    }

    /**
     * Clamps to the range 0 to 100 and shows it as "header N% footer". For example, 130 becomes
     * 100 and -5 becomes 0, while 45 stays 45. The Integer is unboxed, so a null value throws.
     */
    private void bindProgress(Integer progress) {
        if (progress > 100) {
            progress = 100;
        }
        if (progress < 0) {
            progress = 0;
        }
        // The progress card is made visible on the first value received.
        binding.cvGroup.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(progress);
        String start = getResources().getString(R.string.challenge_current_progress_header);
        String end = getResources().getString(R.string.challenge_current_progress_footer);
        String progressString = start + " " + progress + "% " + end;
        binding.tvTarget.setText(progressString);
    }

    /**
     * Fetches the member list of the user's team, passing challengeId, the team id from the
     * challenge's my-info, or 0 when there is none, and the values 1 and 100. The response goes to
     * handleListMemberResponse with that team id, and errors go to handleError.
     */
    private void onTeamButtonClicked(ChallengeModel event, View v) {
        int idChallengeMyTeam = 0;
        if (event.getChallengeMyInfo() != null) {
            idChallengeMyTeam = event.getChallengeMyInfo().getId();
        }
        int finalIntMyTeam = idChallengeMyTeam;
        DetailMelveRoViewModel model = viewModel;
        // The network call runs on the io scheduler and its results are observed on the main
        // thread. Loading is shown on subscribe and hidden in doFinally on success, error or
        // disposal. The disposable is kept in the view model's disposables.
        Disposable disposable = model.repository.apiManager.api.getListMemberChallengeMyTeam(challengeId, 1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> model.showLoading())
                .doFinally(model::hideLoading)
                .subscribe(response -> model.handleListMemberResponse(response, finalIntMyTeam), model::handleError);
        model.disposables.add(disposable);
    }

    /**
     * Groups ranks into one top row plus plain rows. With more than three entries, the first three
     * go into a TopRankView and the rest follow as rows; for example, five entries give
     * [top(0,1,2), 3, 4]. Three or fewer all go into the top row. Each entry is cast to
     * NormalRankView, so the list must hold that subtype. An empty list hides the title and leaves
     * the previous adapter in place.
     */
    private void bindGroupRanking(List viewTypes, ArrayList<ChallengeRankObject> challenges) {
        if (challenges == null || challenges.isEmpty()) {
            binding.tvContentTitle.setVisibility(View.GONE);
        } else {
            binding.tvContentTitle.setVisibility(View.VISIBLE);
            viewTypes.clear();
            if (challenges.size() > 3) {
                ArrayList<NormalRankView> normalRanks = new ArrayList<>();
                TopRankView rankView = new TopRankView(new ArrayList<>());
                for (int i = 0; i < 3; i++) {
                    rankView.getTopRanks().add((NormalRankView) challenges.get(i));
                }
                for (int i = 3; i < challenges.size(); i++) {
                    normalRanks.add((NormalRankView) challenges.get(i));
                }
                viewTypes.add(rankView);
                viewTypes.addAll(normalRanks);
            } else {
                TopRankView rankView = new TopRankView(new ArrayList<>());
                for (ChallengeRankObject item : challenges) {
                    rankView.getTopRanks().add((NormalRankView) item);
                }
                viewTypes.add(rankView);
            }
            // A new adapter is built on each emission instead of notifying the old one, which
            // resets the list's scroll position.
            melveRoRankingAdapter = new ChallengeRankingAdapter(viewTypes);
            binding.rvGroups.setAdapter(melveRoRankingAdapter);
        }
    }

    /**
     * Does the same split as bindGroupRanking, with the same three-entry top row and
     * NormalRankView casts, but for personal ranks on rvMembers and tvMembers.
     */
    private void bindPersonalRanking(List viewTypes, ArrayList<ChallengeRankObject> challenges) {
        if (challenges == null || challenges.isEmpty()) {
            binding.tvMembers.setVisibility(View.GONE);
        } else {
            binding.tvMembers.setVisibility(View.VISIBLE);
            viewTypes.clear();
            if (challenges.size() > 3) {
                ArrayList<NormalRankView> rankViews = new ArrayList<>();
                TopRankView challengeTopView = new TopRankView(new ArrayList<>());
                for (int i = 0; i < 3; i++) {
                    challengeTopView.getTopRanks().add((NormalRankView) challenges.get(i));
                }
                for (int i = 3; i < challenges.size(); i++) {
                    rankViews.add((NormalRankView) challenges.get(i));
                }
                viewTypes.add(challengeTopView);
                viewTypes.addAll(rankViews);
            } else {
                TopRankView rankView = new TopRankView(new ArrayList<>());
                for (ChallengeRankObject item : challenges) {
                    rankView.getTopRanks().add((NormalRankView) item);
                }
                viewTypes.add(rankView);
            }
            challengePersonalRankingAdapter = new ChallengeRankingAdapter(viewTypes);
            binding.rvMembers.setAdapter(challengePersonalRankingAdapter);
        }
    }

    /**
     * Renders the header and details of a loaded challenge. event.getTargets().get(0) is called
     * unchecked, so the challenge must have at least one target. When the first target's type
     * matches none of the checks, challengeTarget keeps its earlier value, which starts as null.
     */
    @SuppressLint({"SetJavaScriptEnabled", "SetTextI18n"})
    private void handleDetailEventResponse(final ChallengeModel event) {
        // The team button is shown only to a team leader and wired only when registration
        // information with a team exists; otherwise it keeps its previous visibility and listener.
        if (event.getRegistrationInformation() != null && event.getRegistrationInformation().getTeam() != null) {
            if (event.getRegistrationInformation().isTeamLeader()) {
                binding.tvContent.setVisibility(View.VISIBLE);
            } else {
                binding.tvContent.setVisibility(View.GONE);
            }
            // The listener captures this event, so each reload replaces it with one bound to the
            // newest challenge.
            binding.tvContent.setOnClickListener(v -> onTeamButtonClicked(event, v));
        }
        // Sets the full target list; handleTargetProgress may later replace it with the processed
        // list.
        targetChallengeAdapter.targets = event.getTargets();
        targetChallengeAdapter.notifyDataSetChanged();

        if (event.getTargets().get(0).getTarget().equals("foot_print")) {
            challengeTarget = getString(R.string.foot_print_event);
        }
        if (event.getTargets().get(0).getTarget().equals("calo")) {
            challengeTarget = getString(R.string.calo_event);
        }
        if (event.getTargets().get(0).getTarget().equals("upload_image")) {
            challengeTarget = getString(R.string.checkin_event);
        }
        if (event.getTargets().get(0).getTarget().equals("review")) {
            challengeTarget = getString(R.string.review_event);
        }
        if (event.getTargets().get(0).getTarget().equals("checkin_event")) {
            challengeTarget = getString(R.string.checkin_event);
        }

        binding.tvTargetTitle.setText(event.getTitle());
        Date startDate = DateTimeUtil.parseDateTime(event.getStartAt());
        Date endDate = DateTimeUtil.parseDateTime(event.getFinishAt());

        // Every section icon is made visible first; the target and reward checks below hide the
        // ones whose data is empty.
        binding.ivAdd.setVisibility(View.VISIBLE);
        binding.ivDate.setVisibility(View.VISIBLE);
        binding.ivGift.setVisibility(View.VISIBLE);
        binding.tvTag.setVisibility(View.VISIBLE);
        binding.ivTarget.setVisibility(View.VISIBLE);
        binding.tvTitleGroup.setVisibility(View.VISIBLE);
        binding.vBottom.setVisibility(View.VISIBLE);
        // Both dates are parsed from the model's strings and shown as "start - end" in dot format.
        String dateRange = DateTimeUtil.formatDotDate(startDate) + " - " + DateTimeUtil.formatDotDate(endDate);
        binding.tvDate.setText(dateRange);
        // The HTML content is laid out at full page width with JavaScript enabled, and
        // loadDataWithBaseURL is given an empty base URL and history URL.
        binding.wvContent.getSettings().setLoadWithOverviewMode(true);
        binding.wvContent.getSettings().setUseWideViewPort(true);
        binding.wvContent.getSettings().setJavaScriptEnabled(true);
        binding.wvContent.loadDataWithBaseURL("", event.getContent(), "text/html", "UTF-8", "");
        // The background image loads as a bitmap through a Glide target tied to this activity's
        // lifecycle. It is shown only once ready and hidden on failure. onLoadCleared leaves the
        // last bitmap in the view.
        Glide.with(this)
                .asBitmap()
                .load(event.getImage())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.ivBackground.setImageBitmap(resource);
                        binding.ivBackground.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        binding.ivBackground.setVisibility(View.GONE);
                        super.onLoadFailed(errorDrawable);
                    }
                });

        // An empty first-target title hides the target line and, with it, ivGift.
        if (!TextUtils.isEmpty(event.getTargets().get(0).getTitle())) {
            String target = getString(R.string.target) + ": " + event.getTargets().get(0).getTitle();
            binding.tvProgressTargets.setText(target);
        } else {
            binding.tvProgressTargets.setVisibility(View.GONE);
            binding.ivGift.setVisibility(View.GONE);
        }

        // Empty rewards hide the gift line and ivDate; otherwise the line is rendered with only
        // the reward value in bold.
        if (event.getRewards() == null || TextUtils.isEmpty(event.getRewards())) {
            binding.tvGift.setVisibility(View.GONE);
            binding.ivDate.setVisibility(View.GONE);
        } else {
            binding.tvGift.setText(buildGiftText(getResources().getString(R.string.challenge_detail_gift), event.getRewards()));
            binding.ivDate.setVisibility(View.VISIBLE);
        }
        // Uses the label chosen above; if no type matched and the field was never set, the text
        // ends with "null".
        binding.tvTitleGroup.setText(getString(R.string.challenge_type) + " " + challengeTarget);
    }

    /**
     * Returns RESULT_OK only when the user has registration information, so the caller receives a
     * result for a registered challenge; a double tap within the guard window is ignored.
     */
    private void onCloseClick(View v) {
        if (isDoubleClick()) return;
        if (viewModel.challengeLiveData.getValue() != null && viewModel.challengeLiveData.getValue().getRegistrationInformation() != null) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Passed to AgeConfirmDialogFragment as its first callback; it opens the register-member
     * dialog, which leads to openRegisterMember.
     */
    private void showRegisterMemberDialog(View view) {
        showDialogChallengeRegisterMember(this::openRegisterMember);
    }

    private void openRegisterMember() {
        Intent intent = new Intent(this, RegisterMemberActivity.class);
        startActivity(intent);
    }

    /**
     * Ignores cancelled results and results without data. A non-empty join or create marker
     * reloads the challenge; if both are present, it reloads twice.
     */
    private void handleLauncherResult(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK || result.getData() == null)
            return;
        String joinResultSuccess = result.getData().getStringExtra(PARAM_RESULT_JOIN_SUCCESS);
        String createTeamSuccess = result.getData().getStringExtra(PARAM_RESULT_CREATE_SUCCESS);
        if (joinResultSuccess != null && !TextUtils.isEmpty(joinResultSuccess)) {
            viewModel.loadChallenge(challengeId);
        }
        if (createTeamSuccess != null && !TextUtils.isEmpty(createTeamSuccess)) {
            viewModel.loadChallenge(challengeId);
        }
    }

    /**
     * The join flow runs in a fixed order: the double-tap guard, analytics, the login token check,
     * the age check and then the fitness setup. The age dialog appears only when my-info exists
     * without a birthday and the challenge has coin rewards, which hasCoinRewards reports as 1.
     * Its second callback continues with the fitness setup.
     */
    private void onJoinButtonClick(View view) {
        if (isDoubleClick()) return;
        new GAManager(AeonApplication.getContext()).trackEvent(MallEvents.CHALLENGE_GROUP_JOIN_CLICK);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        if (token == null) {
            DialogMemberShip dialogMemberShip = new DialogMemberShip(this);
            dialogMemberShip.confirmListener = this;
            dialogMemberShip.show();
            return;
        }
        if (viewModel.challengeLiveData.getValue() != null && viewModel.challengeLiveData.getValue().getChallengeMyInfo() != null
                && viewModel.challengeLiveData.getValue().getChallengeMyInfo().getBirthday() == null && 1 == viewModel.challengeLiveData.getValue().getHasCoinRewards()) {
            new AgeConfirmDialogFragment(this::showRegisterMemberDialog, this::onFitnessApiClick)
                    .show(getSupportFragmentManager(), "AgeConfirmDialogFragment");
            return;
        }
        onGetFitnessApi();
    }

    private void onFitnessApiClick(View view) {
        onGetFitnessApi();
    }

    /**
     * Starts the subscription when permission is already held, or otherwise requests it and lets
     * onRequestPermissionsResult resume. The listener under TAG removes itself on ready or error.
     * On ready it checks the token again and then emits OpenJoinAction, or RequestLoginAction if
     * the token is missing.
     */
    private void onGetFitnessApi() {
        if (permissionApproved()) {
            fitnessApi.checkPermissionsAndRun(FitActionRequestCode.SUBSCRIBE);
        } else {
            requestRuntimePermissions();
        }
        fitnessApi.listeners.put(TAG, new FitnessInitListener() {
            @Override
            public void onReady() {
                fitnessApi.listeners.remove(TAG);
                if (SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null) {
                    viewModel.actionEvent.setValue(new DetailMelveRoActionState.RequestLoginAction());
                    return;
                }
                viewModel.actionEvent.setValue(new DetailMelveRoActionState.OpenJoinAction());
            }

            @Override
            public void onError(String message) {
                fitnessApi.listeners.remove(TAG);
                Log.d("TAG", "onConnectError: ");
            }
        });
    }

    /**
     * When permission is held, the given request code runs; when it has to be requested, that code
     * is not kept, and a later grant runs SUBSCRIBE through onRequestPermissionsResult.
     */
    public void requestPermissionAndFetData(FitActionRequestCode requestCode) {
        if (permissionApproved()) {
            fitnessApi.checkPermissionsAndRun(requestCode);
        } else {
            requestRuntimePermissions();
        }
    }

    /**
     * ACTIVITY_RECOGNITION is a runtime permission only from Android 10 (API 29). Below that the
     * method returns without asking, which matches permissionApproved returning true there.
     */
    private void requestRuntimePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                1324);
    }

    /**
     * Below API 29 the permission is granted at install, so only newer versions are checked.
     */
    private boolean permissionApproved() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * Any RESULT_OK delivered here, whatever its request code, dispatches the SUBSCRIBE action on
     * fitnessApi; other result codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            fitnessApi.dispatchAction(FitActionRequestCode.SUBSCRIBE);
        }
    }

    /**
     * Builds a header dialog of type TYPE_JOIN_MEMBERSHIP with the coin icon, cancel and join
     * buttons and false for its boolean option; when this activity receives its callbacks, that
     * type makes rightDialogButton open registration.
     */
    private void showDialogConfirmJoinMemberShip() {
        ConfirmDialogHasHeader instance = ConfirmDialogHasHeader.getInstance(
                null,
                getString(R.string.content_confirm_join_member_ship),
                getString(R.string.dialog_cancel),
                getString(R.string.join),
                R.drawable.ic_coin,
                false,
                ConfirmDialogHasHeader.TypeDialog.TYPE_JOIN_MEMBERSHIP
        );
        instance.show(getSupportFragmentManager(), ConfirmDialogHasHeader.class.getName());
    }

}
