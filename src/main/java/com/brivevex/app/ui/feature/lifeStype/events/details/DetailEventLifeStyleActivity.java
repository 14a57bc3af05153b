/*
 * Shows one life-style event and lets the user register for it. The event id comes in through the
 * launching intent. The screen asks the view model to load that event, then draws whatever the
 * view model's LiveData fields publish: the event itself, the QR image, the registration tag and
 * one-shot actions. The register button posts an action, either a login prompt or a launch of the
 * registration screen. Its result feeds back into tagState, qrCode and actionState and triggers a
 * reload. The shared RegisterTitleEvent holder carries the event to the registration screen and
 * returns the QR code used by the success dialog.
 */
package com.brivevex.app.ui.feature.lifeStype.events.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.ActivityDetailEventBinding;
import com.brivevex.app.databinding.RegisterSuccessDialogBinding;
import com.brivevex.app.network.lifeStyle.model.CheckInModel;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.custom.event.RegisterSuccessDialog;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.RegisterEventActivity;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.model.RegisterTitleEvent;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.util.Date;

import dialogs.DialogClickListener;

public class DetailEventLifeStyleActivity extends BaseMVVMActivity<ActivityDetailEventBinding, DetailEventViewModel> {
    public static final String TAG = "DetailEventLSActivity";

    /**
     * Intent extra holding the int id of the event to show; the screen reads 0 when it is absent.
     */
    public static final String EVENT_ID_PARAM = "EVENT_ID_PARAM";

    /**
     * Intent extra with a JSON-encoded CheckInModel; only its name is read, to personalise the
     * check-in congratulation.
     */
    public static final String PARAM_RESULT_CHECK_IN_SUCCESS = "PARAM_RESULT_CHECK_IN_SUCCESS";

    /**
     * Boolean extra the registration screen returns in its result; only true counts as a
     * successful registration.
     */
    public static final String PARAM_RESULT_REGISTER_SUCCESS = "PARAM_RESULT_REGISTER_SUCCESS";

    /**
     * Intent extra with the checked-in event's name; the check-in congratulation is shown only
     * when this is non-empty.
     */
    public static final String PARAM_EVENT_NAME_SUCCESS = "PARAM_EVENT_NAME_SUCCESS";

    /**
     * Id of the displayed event; 0 means none was passed, and every reload below is skipped in
     * that case.
     */
    private int eventId = 0;

    /**
     * Registered at construction, as the result API requires, so it is ready before onCreate;
     * results go to handleRegisterResult.
     */
    private final ActivityResultLauncher<Intent> launcherIntent =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleRegisterResult);

    @Override
    public int getContentView() {
        return R.layout.activity_detail_event;
    }

    @Override
    public Class<DetailEventViewModel> modelClass() {
        return DetailEventViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The detail is requested whenever an intent exists, even with id 0, because the extra
        // falls back to 0.
        if (getIntent() != null) {
            eventId = getIntent().getIntExtra(EVENT_ID_PARAM, 0);
            viewModel.loadEventDetail(eventId);
        }

        // Only on a fresh start, so recreating after rotation does not show the check-in
        // congratulation a second time.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                String resultCheckInSuccess = getIntent().getStringExtra(PARAM_RESULT_CHECK_IN_SUCCESS);
                String eventNameSuccess = getIntent().getStringExtra(PARAM_EVENT_NAME_SUCCESS);
                String name = null;
                // A missing or malformed JSON payload is swallowed and leaves name null, so the
                // dialog can still open with just the event name.
                if (!TextUtils.isEmpty(resultCheckInSuccess)) {
                    try {
                        Gson s = new Gson();
                        CheckInModel temp = s.fromJson(resultCheckInSuccess, CheckInModel.class);
                        if (temp != null) {
                            name = temp.getName();
                        }
                    } catch (Exception ignore) {}
                }
                // The event name alone decides whether the congratulation appears, and a valid id
                // then triggers one more load so the page reflects the check-in.
                if (eventNameSuccess != null && !TextUtils.isEmpty(eventNameSuccess)) {
                    showDialogCheckInCongratulation(name, eventNameSuccess);
                    if (eventId > 0) {
                        viewModel.loadEventDetail(eventId);
                    }
                }
            }
        }

        GAManager gaManager = new GAManager(this);
        gaManager.trackEvent(MallEvents.lifeStyleEventDetailsScreen);
    }

    /**
     * Handles a check-in result delivered to an already running instance; it repeats the onCreate
     * parsing but does not update eventId, so a reload uses the id from the first intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String resultCheckInSuccess = intent.getStringExtra(PARAM_RESULT_CHECK_IN_SUCCESS);
        String eventNameSuccess = intent.getStringExtra(PARAM_EVENT_NAME_SUCCESS);
        String name = null;
        if (!TextUtils.isEmpty(resultCheckInSuccess)) {
            try {
                Gson s = new Gson();
                CheckInModel temp = s.fromJson(resultCheckInSuccess, CheckInModel.class);
                if (temp != null) {
                    name = temp.getName();
                }
            } catch (Exception ignore) {}
        }
        if (eventNameSuccess != null && !TextUtils.isEmpty(eventNameSuccess)) {
            showDialogCheckInCongratulation(name, eventNameSuccess);
            if (eventId > 0) {
                viewModel.loadEventDetail(eventId);
            }
        }
    }

    @Override
    public void bindStateView() {
        super.bindStateView();
        // Observer kind 0 routes action values to handleActionState; kind 1 below routes tag
        // values to handleTagChanged.
        viewModel.actionState.observe(this, new StateChangeObserver(this, 0));

        viewModel.eventData.observe(this, this::handleDetailEventResponse);

        viewModel.qrCode.observe(this, this::handleEventImage);

        viewModel.tagState.observe(this, new StateChangeObserver(this, 1));
    }

    private void handleActionState(DetailEventActionState state) {
        if (state instanceof DetailEventActionState.OpenRegisterAction) {
            // The current event is stored in the shared holder before launch so the registration
            // screen can read it; it may still be null if the detail has not loaded.
            RegisterTitleEvent.getInstance().setEvent(viewModel.eventData.getValue());

            Intent intent = new Intent(this, RegisterEventActivity.class);
            launcherIntent.launch(intent);
        }
        // Relies on the holder having an event, normally the one stored when the registration
        // screen was opened, and on the QR code found there.
        if (state instanceof DetailEventActionState.ShowDialogRegisterSuccess) {
            showDialogRegisterSuccess(RegisterTitleEvent.getInstance().getEvent().getTitle(),
                    RegisterTitleEvent.getInstance().getQrCode());
        }
        // The activity itself is the dialog's confirm listener, so the confirm handling it
        // inherits decides what follows the login prompt.
        if (state instanceof DetailEventActionState.RequestLoginAction) {
            DialogMemberShip dialog = new DialogMemberShip(this);
            dialog.confirmListener = this;
            dialog.show();
        }
    }

    /**
     * Static bridges that let StateChangeObserver reach the private handlers.
     */
    public static void onActionStateChanged(DetailEventLifeStyleActivity activity, DetailEventActionState state) {
        activity.handleActionState(state);
    }

    public static void onTagChanged(DetailEventLifeStyleActivity activity, TagEvent value) {
        activity.handleTagChanged(value);
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        binding.toolbar.setOnClickBackListener(this::handleBackClick);

        binding.registerButton.setOnClickListener(this::handleRegisterClick);
    }

    /**
     * Requires RESULT_OK, non-null data and the success flag all at once; any other result leaves
     * the screen untouched.
     */
    private void handleRegisterResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                boolean success = result.getData().getBooleanExtra(PARAM_RESULT_REGISTER_SUCCESS, false);
                if (success) {
                    // Only a NOT_REGISTER to REGISTERED change shows the success dialog and swaps
                    // in the QR from the shared holder, so a repeated result does not open it
                    // twice.
                    if (viewModel.tagState.getValue() == TagEvent.NOT_REGISTER) {
                        viewModel.tagState.setValue(TagEvent.REGISTERED);
                        viewModel.qrCode.setValue(RegisterTitleEvent.getInstance().getQrCode());
                        viewModel.actionState.setValue(new DetailEventActionState.ShowDialogRegisterSuccess());
                    }
                    // Reloads in every success case so that counts and status come from the server
                    // and do not rest on the local tag change alone.
                    if (eventId > 0) {
                        viewModel.loadEventDetail(eventId);
                    }
                }
            }
        }
    }

    private void handleBackClick(View v) {
        if (!isDoubleClick()) {
            // The last action value is still readable after delivery, so a screen that showed the
            // success dialog returns RESULT_OK to its caller.
            if (viewModel.actionState.getValue() instanceof DetailEventActionState.ShowDialogRegisterSuccess)
                setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void handleDetailEventResponse(Event value) {
        // Runs for each eventData value, including the optimistic reload after registration, so
        // every block sets visibility both ways rather than only showing views.
        binding.titleText.setText(value.getTitle());

        // Location text, icon and separator are shown or hidden together, so no orphan separator
        // stays when the location is empty.
        if (!TextUtils.isEmpty(value.getLocation())) {
            binding.locationText.setText(value.getLocation());
            binding.locationText.setVisibility(View.VISIBLE);
            binding.locationIcon.setVisibility(View.VISIBLE);
            binding.betweenView.setVisibility(View.VISIBLE);
        } else {
            binding.locationText.setVisibility(View.GONE);
            binding.locationIcon.setVisibility(View.GONE);
            binding.betweenView.setVisibility(View.GONE);
        }
        // Both ends are formatted with the same dot-date format and joined with " - ", for example
        // a start and an end becoming "start - end".
        Date d1 = DateTimeUtil.parseDateTime(value.getStartAt());
        Date d2 = DateTimeUtil.parseDateTime(value.getFinishAt());
        binding.dateIcon.setVisibility(View.VISIBLE);
        binding.dateText.setText(DateTimeUtil.formatDotDate(d1) + " - " + DateTimeUtil.formatDotDate(d2));

        // Overview mode with a wide viewport scales the HTML content to the screen width, and
        // JavaScript is enabled so scripted content runs.
        binding.contentWebView.getSettings().setLoadWithOverviewMode(true);
        binding.contentWebView.getSettings().setUseWideViewPort(true);
        binding.contentWebView.getSettings().setJavaScriptEnabled(true);
        // The empty base URL means relative links in the content have no origin to resolve
        // against.
        binding.contentWebView.loadDataWithBaseURL("", value.getContent(), "text/html", "UTF-8", "");

        // When the event has no image, the background view keeps whatever visibility it had
        // before.
        if (value.getImage() != null && !TextUtils.isEmpty(value.getImage())) {
            Glide.with(this)
                    .asBitmap()
                    .load(value.getImage())
                    .into(new CustomTarget<Bitmap>() {
                        // The bitmap is set and the view revealed only once loading succeeds, so
                        // no empty image area flashes first.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.backgroundImage.setImageBitmap(resource);
                            binding.backgroundImage.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        // A failed load hides the background so the layout collapses instead of
                        // showing a blank area.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            binding.backgroundImage.setVisibility(View.GONE);
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        }

        // Treats null, empty and the literal text "null" as no reward condition, which hides both
        // the reward title and its content.
        if (value.getGettingRewardCondition() != null && !TextUtils.isEmpty(String.valueOf(value.getGettingRewardCondition())) &&
                    !value.getGettingRewardCondition().equals("null")) {
            binding.contentRewardText.setText(value.getGettingRewardCondition() + "");
            binding.contentRewardText.setVisibility(View.VISIBLE);
            binding.titleRewardText.setVisibility(View.VISIBLE);
        } else {
            binding.titleRewardText.setVisibility(View.GONE);
            binding.contentRewardText.setVisibility(View.GONE);
        }

        // The check-in count is formatted into a string resource; without registration information
        // the previous text is left in place.
        if (value.getRegistrationInformation() != null) {
            binding.checkInCountText.setText(
                    getString(R.string.check_in_count, String.valueOf(value.getRegistrationInformation().getCheckInCount())));
        }

    }

    /**
     * A null QR byte array hides the QR view; this method never sets it back to visible.
     */
    private void handleEventImage(byte[] value) {
        if (value != null) {
            Glide.with(binding.qrImage).load(value).into(binding.qrImage);
        } else {
            binding.qrImage.setVisibility(View.GONE);
        }
    }

    private void handleRegisterClick(View v) {
        if (!isDoubleClick()) {
            // A stored access token counts as being logged in; its absence routes to the login
            // prompt rather than to registration.
            String accessToken = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null);
            if (accessToken == null) {
                viewModel.actionState.setValue(new DetailEventActionState.RequestLoginAction());
            } else {
                viewModel.actionState.setValue(new DetailEventActionState.OpenRegisterAction());
            }
        }
    }

    /**
     * Builds the success dialog by hand: a data-bound layout, a null window background so only the
     * layout draws, and full-width sizing.
     */
    private void showDialogRegisterSuccess(String name, byte[] qrCode) {
        final RegisterSuccessDialog dialog = new RegisterSuccessDialog(this);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        dialog.binding = DataBindingUtil.inflate(layoutInflater, R.layout.register_success_dialog, null, false);
        dialog.setContentView(dialog.binding.getRoot());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Close and OK share one listener class, told apart by index 0 or 1.
        dialog.binding.closeButton.setOnClickListener(new DialogClickListener(dialog, 0));
        dialog.binding.okButton.setOnClickListener(new DialogClickListener(dialog, 1));
        String title = getString(R.string.title_register_success);
        // The message is begin + " " + name + "." + newline + end text; the name together with its
        // period is the part styled below.
        CharSequence content =
                createSpanRegisterSuccessContentText(getResources(), getString(R.string.content_register_success) + " ",
                        name + ".", "\n" + getString(R.string.end_content_register_success));
        RegisterSuccessDialogBinding dialogBinding = dialog.binding;
        if (dialogBinding != null) {
            dialogBinding.titleText.setText(title);
            dialog.binding.contentText.setText(content);
            Glide.with(dialog.binding.qrImage).load(qrCode).into(dialog.binding.qrImage);
        }
        // This later call overrides setCancelable(true) above, so the dialog ends up not
        // cancelable and is dismissed only through its buttons.
        dialog.setCancelable(false);
        title = getString(R.string.txt_dialog_ok);
        dialog.binding.okButton.setText(title);

        dialog.show();
    }

    /**
     * Entry point for other screens: only the event id is passed, so no check-in extras are
     * present and no congratulation appears.
     */
    public static void startDetailEventLifeStyleActivity(Context context, int eventId) {
        Intent intent;
        intent = new Intent(context, DetailEventLifeStyleActivity.class);
        intent.putExtra(EVENT_ID_PARAM, eventId);
        context.startActivity(intent);
    }

    /**
     * Maps the registration status to the register button and QR group: the button shows for not
     * registered, the QR for registered, neither for checked or expired.
     */
    private void handleTagChanged(TagEvent value) {
        switch (value) {
            case NOT_REGISTER:
                binding.registerButton.setVisibility(View.VISIBLE);
                binding.groupQr.setVisibility(View.GONE);
                break;
            case REGISTERED:
                binding.registerButton.setVisibility(View.GONE);
                binding.groupQr.setVisibility(View.VISIBLE);
                break;
            case CHECKED:
            case EXPIRED:
                binding.registerButton.setVisibility(View.GONE);
                binding.groupQr.setVisibility(View.GONE);
                break;
            // Closed registration keeps a disabled button visible next to the fully-registered
            // note; only this case changes that note or the button's enabled state.
            case REGISTER_CLOSED:
                binding.fullyRegisteredText.setVisibility(View.VISIBLE);
                binding.registerButton.setEnabled(false);
                binding.registerButton.setVisibility(View.VISIBLE);
                binding.groupQr.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Mirrors the toolbar back logic without the double-click guard, returning RESULT_OK when the
     * success dialog was the last action.
     */
    @Override
    public void onBackPressed() {
        if (viewModel.actionState.getValue() instanceof DetailEventActionState.ShowDialogRegisterSuccess)
            setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Bolds the text up to the first newline, e.g. "Spend 100\nGet gift" bolds 0..9; with no
     * newline indexOf gives -1, setSpan throws, and the text is returned unstyled.
     */
    private CharSequence createSpanConditionRewardVoucher(String value) {
        SpannableString result;
        result = new SpannableString(value);
        try {
            result.setSpan(new StyleSpan(Typeface.BOLD), 0, value.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Bold and colour cover the range [begin.length(), begin.length() + name.length()); for begin
     * "Hi " and name "Run." that is 3..7.
     */
    private CharSequence createSpanRegisterSuccessContentText(Resources resources, String begin, String name, String endText) {
        String temp = begin + name + endText;
        SpannableString spanText = new SpannableString(temp);

        spanText.setSpan(new StyleSpan(Typeface.BOLD), begin.length(), begin.length() + name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanText.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorRedBMI)), begin.length(),
                begin.length() + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanText;
    }
}
