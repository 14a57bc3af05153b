/*
 * Shows and edits the user's health targets (weight, height, BMI and daily steps) next to the
 * stored name and avatar. On creation it requests the current target through the view model's API
 * manager and fills the boxes from targetData. Saving validates the four boxes, posts one
 * validation action per box to the view model's actionEvent and, when none returned ERROR, sends
 * the parsed values with postTarget. Every action is handled in dispatchViewAction, so the
 * activity's own clicks, such as back, also pass through that one observer. Each Rx subscription
 * is added to the view model's disposables.
 */
package com.brivevex.app.ui.feature.lifeStype.health.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.ActivityProfileHealthBinding;
import com.brivevex.app.databinding.SaveSuccessDialogBinding;
import com.brivevex.app.network.lifeStyle.model.TargetModel;
import com.brivevex.app.network.lifeStyle.model.UpdateTargetModel;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.custom.SaveSuccessDialog;
import com.brivevex.app.ui.feature.lifeStype.health.bmi.CalculateBmiActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import profilehealth.ProfileHealthFinallyAction;
import profilehealth.ProfileHealthRxCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfileHealthActivity
        extends BaseMVVMActivity<ActivityProfileHealthBinding, ProfileHealthViewModel> {

    /**
     * Broadcast action sent after a successful update, limited to this app's package.
     */
    public static final String ACTION_UPDATE_BMI =
            "ACTION_UPDATE_BMI";

    public static final String ROUTE_HOME_TO_PROFILE =
            "ROUTE_HOME_TO_PROFILE";

    @Override
    public int getContentView() {
        return R.layout.activity_profile_health;
    }

    @Override
    public Class<ProfileHealthViewModel> modelClass() {
        return ProfileHealthViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new GAManager(getApplicationContext()).trackEvent(MallEvents.VIEW_PROFILE_HEALTH);
        // Listeners are set first, then the target request starts, then the observers attach.
        // LiveData gives an observer the latest targetData once it becomes active, so a value set
        // before bindData still reaches the boxes.
        initEvent();
        getInformationUser();
        bindData();
        setupReferBMIFormulaText();
    }

    @SuppressLint("SetTextI18n")
    private void binDataTarget(TargetModel targetModel) {
        // Only positive values are written, so a zero weight, height, BMI or step count leaves its
        // box untouched.
        if (targetModel.weight > 0.0f) {
            binding.etFifth.setText((""+ ConvertFloatToString(targetModel.weight)));
        }
        if (targetModel.height > 0) {
            binding.etSecond.setText((""+ targetModel.height));
        }
        if (targetModel.bmi > 0.0f) {
            binding.etFirst.setText((""+ ConvertFloatToString(targetModel.bmi)));
        }
        if (targetModel.step_per_day > 0) {
            binding.etFourth.setText((""+ targetModel.step_per_day));
        }
    }

    /**
     * Drops a zero fraction: 70.0f gives "70", while 70.5f gives "70.5" from
     * String.valueOf(float).
     */
    public String ConvertFloatToString(float value) {
        int intValue = (int) value;
        if (value - intValue == 0.0f) { // check if decimal part is zero
            return String.valueOf(intValue);
        } else {
            return String.valueOf(value);
        }
    }

    private void bindData() {
        viewModel.targetData.observe(this, this::binDataTarget);
        viewModel.actionEvent.observe(this, this::dispatchViewAction);
    }

    private void getInformationUser() {
        // Name and avatar come from shared preferences, not from the target request. Glide crops
        // the image to a circle and shows the guest placeholder until it loads.
        binding.etThird.setText(SharedPreferencesUtil.getInstance().preferences.getString("full_name", ""));
        String avatar = SharedPreferencesUtil.getInstance().preferences.getString("avatar", "");
        Glide.with(binding.imgAvatar)
                .load(avatar)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.avatar_guest)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.imgAvatar);
        ProfileHealthViewModel viewModel = this.viewModel;
        // Loads the saved target. The subscription is collected in the view model's disposables
        // together with the save request's.
        Disposable disposable = viewModel.apiManager.getTarget()
                .doOnSubscribe(new ProfileHealthRxCallback(viewModel, 0))
                .doFinally(new ProfileHealthFinallyAction(viewModel, 0))
                .subscribe(new ProfileHealthRxCallback(viewModel, 1), new ProfileHealthRxCallback(viewModel, 2));
        viewModel.disposables.add(disposable);
    }

    private void initEvent() {
        // Back goes through dispatchConfirmClick, which returns a result instead of closing the
        // screen directly.
        binding.toolbar.setOnClickBackListener(this::dispatchConfirmClick);
        binding.tvTitle.setOnClickListener(this::dispatchGenderClick);
        binding.btnSave.setOnClickListener(this::dispatchSaveClick);
        binding.layoutRoot.setOnClickListener(this::dispatchHideKeyboardClick);
        binding.scrollView.setOnClickListener(this::dispatchKeyboardHideClick);
        binding.ivBanner.setOnClickListener(this::dispatchCalculateBmiClick);
    }

    /**
     * Handle One time action from view model
     */
    private void dispatchViewAction(ProfileHealthAction uiAction) {
        // The three checks are separate ifs rather than else-ifs, and each one handles only its
        // own action class.
        if (uiAction instanceof ProfileHealthAction.UpdateInfoSuccess) {
            showDialogCongratulation();
            Intent intentBroadcast = new Intent(ACTION_UPDATE_BMI);
            // setPackage limits delivery to receivers in this app's own package.
            intentBroadcast.setPackage(getPackageName());
            sendBroadcast(intentBroadcast);
        }
        if (uiAction instanceof ProfileHealthAction.ValidateFields) {
            var action = (ProfileHealthAction.ValidateFields) uiAction;
            FieldProfile fieldProfile = action.field;
            ErrorCodeHealth errorCodeHealth = action.errorCode;
            // These stay null only for a field outside the four cases. Every field the save click
            // posts is covered by the switch.
            TextView labelView = null;
            View editView = null;
            int errorString = 0;
            switch (fieldProfile) {
                case Weight:
                    labelView = binding.tvLabelThree;
                    editView = binding.etFifth;
                    errorString = R.string.weightMoreZero;
                    break;
                case Height:
                    labelView = binding.tvLabelOne;
                    editView = binding.etSecond;
                    errorString = R.string.heightMoreZero;
                    break;
                case Bmi:
                    labelView = binding.tvSubtitle;
                    editView = binding.etFirst;
                    errorString = R.string.bmiMoreZero;
                    break;
                case Step:
                    labelView = binding.tvLabelTwo;
                    editView = binding.etFourth;
                    errorString = R.string.stepMoreZero;
                    break;
            }
            // SUCCESS hides the error label with INVISIBLE, which keeps its space so the layout
            // does not shift. An error shows the message and moves focus to that box.
            if (errorCodeHealth == ErrorCodeHealth.SUCCESS) {
                labelView.setVisibility(View.INVISIBLE);
            } else {
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(errorString);
                editView.requestFocus();
            }
        }
        if (uiAction instanceof ProfileHealthAction.ResultUpdateSuccess) {
            var action = (ProfileHealthAction.ResultUpdateSuccess) uiAction;
            Intent intent = new Intent();
            // The caller reads the step count under this key. RESULT_OK is set even when nothing
            // was saved, because back also sends this action.
            intent.putExtra("PARAM_RESULT_UPDATE_TARGET_STEP", action.updatedRows);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void dispatchConfirmClick(final View view) {
        if (isDoubleClick()) {
            return;
        }
        // Back reuses ResultUpdateSuccess with the view model's targetStep, so setting the result
        // and finishing both happen in dispatchViewAction.
        ProfileHealthAction.ResultUpdateSuccess success = new ProfileHealthAction.ResultUpdateSuccess();
        success.updatedRows = viewModel.targetStep;
        viewModel.actionEvent.setValue(success);
    }

    private void dispatchGenderClick(final View view) {
        if (isDoubleClick()) {
            return;
        }
        showSelectGender();
    }

    private void dispatchSaveClick(final View view) {
        if (isDoubleClick()) {
            return;
        }
        String inputWeight = binding.etFifth.getText().toString();
        String inputHeight = binding.etSecond.getText().toString();
        String inputBmi = binding.etFirst.getText().toString();
        String inputSteps = binding.etFourth.getText().toString();

        // All four boxes are validated and reported before deciding, so every bad box shows its
        // error at once rather than only the first.
        ErrorCodeHealth error1 = viewModel.validateInput(inputWeight);
        ErrorCodeHealth error2 = viewModel.validateInput(inputHeight);
        ErrorCodeHealth error3 = viewModel.validateInput(inputBmi);
        ErrorCodeHealth error4 = viewModel.validateInput(inputSteps);

        viewModel.actionEvent.setValue(new ProfileHealthAction.ValidateFields(FieldProfile.Weight, error1));
        viewModel.actionEvent.setValue(new ProfileHealthAction.ValidateFields(FieldProfile.Height, error2));
        viewModel.actionEvent.setValue(new ProfileHealthAction.ValidateFields(FieldProfile.Bmi, error3));
        viewModel.actionEvent.setValue(new ProfileHealthAction.ValidateFields(FieldProfile.Step, error4));

        // Only ERROR blocks the save. Empty boxes pass validation and are sent as 0, e.g. weight
        // "" and height "170" give a weight of 0.0 and a height of 170.
        if (error1 != ErrorCodeHealth.ERROR &&
                error2 != ErrorCodeHealth.ERROR &&
                error3 != ErrorCodeHealth.ERROR &&
                error4 != ErrorCodeHealth.ERROR) {
            float weight = 0.0f;
            int height = 0;
            int stepPerDay = 0;
            float bmi = 0.0f;
            if (!TextUtils.isEmpty(inputWeight)) {
                weight = Float.parseFloat(inputWeight);
            }
            // Height and steps are whole numbers: their boxes take digits only.
            if (!TextUtils.isEmpty(inputHeight)) {
                height = Integer.parseInt(inputHeight);
            }
            if (!TextUtils.isEmpty(inputSteps)) {
                stepPerDay = Integer.parseInt(inputSteps);
            }
            if (!TextUtils.isEmpty(inputBmi)) {
                bmi = Float.parseFloat(inputBmi);
            }
            var updateTargetModel = new UpdateTargetModel(weight, height, stepPerDay, bmi);
            ProfileHealthViewModel viewModel = this.viewModel;
            // The request is subscribed on the io scheduler and observed on the main thread, so
            // its results arrive on the UI thread.
            Disposable disposable = viewModel.apiManager.api.postTarget(updateTargetModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new ProfileHealthRxCallback(viewModel, 3))
                    .doFinally(new ProfileHealthFinallyAction(viewModel, 1))
                    .subscribe(new ProfileHealthRxCallback(viewModel, 4), new ProfileHealthRxCallback(viewModel, 5));
            viewModel.disposables.add(disposable);
        }
    }

    /**
     * Taps outside the boxes, on the root layout or on the scroll view, close the soft keyboard.
     */
    private void dispatchHideKeyboardClick(final View view) {
        hideKeyboard();
    }

    private void dispatchKeyboardHideClick(final View view) {
        hideKeyboard();
    }

    /**
     * The banner and the link in tvLabelFour both open the BMI calculator. Only the banner click
     * is guarded by isDoubleClick.
     */
    private void dispatchCalculateBmiClick(final View view) {
        if (isDoubleClick()) {
            return;
        }
        startActivity(new Intent(this, CalculateBmiActivity.class));
    }

    private void dispatchGenderSelected(final String[] data, final DialogInterface dialog, final int which) {
        // which indexes data, the same array the dialog listed, so it stays in range. The choice
        // only changes the shown text and is not part of what save sends.
        binding.tvTitle.setText(data[which]);
    }

    
    private void setupReferBMIFormulaText() {
        String fullText = getString(R.string.refer_bmi_formula);
        String targetText = getString(R.string.bmi_formula_text);
        SpannableString spannableString = new SpannableString(fullText);

        // Highlight the specific portion of the string
        int startIndex = fullText.indexOf(targetText);
        // If targetText is missing, indexOf returns -1 and no span is set, so the label shows
        // plain text. Example: "Refer to the BMI formula" with target "BMI formula" gives start 13
        // and end 24.
        int endIndex = startIndex + targetText.length();

        if (startIndex >= 0) {
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_deep_pink)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Add a ClickableSpan for the specific text
            int deepPinkColor = ContextCompat.getColor(this, R.color.color_deep_pink);
            // ClickableSpan's default draw state applies the link colour and an underline, so
            // updateDrawState overrides both to keep the pink, non-underlined look of the colour
            // span.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    startActivity(new Intent(ProfileHealthActivity.this, CalculateBmiActivity.class));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // Remove underline
                    ds.setColor(deepPinkColor); // Apply 'color_deep_pink' to the text
                }
            };

            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.tvLabelFour.setText(spannableString);
        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan.
        binding.tvLabelFour.setMovementMethod(LinkMovementMethod.getInstance());
    }


    private void showDialogCongratulation() {
        var dialog = new SaveSuccessDialog(this);
        int stringId = R.string.updateSuccess;
        SaveSuccessDialogBinding dialogBinding = dialog.binding;
        // If the dialog has no binding, only the button text and the non-cancelable flag are set,
        // and the message is left unchanged.
        if (dialogBinding != null) {
            dialogBinding.tvMessage.setText(stringId);
            dialog.binding.tvDescription.setVisibility(View.GONE);
            dialog.binding.ivIcon.setVisibility(View.GONE);
        }
        // Not cancelable, so the user must press the button to close it.
        dialog.setCancelable(false);
        dialog.setButtonText(R.string.txt_dialog_ok);
        dialog.show();
    }

    private void showSelectGender() {
        // Inflated with a null parent because the dialog, not a layout, hosts this title view.
        View customTitleView = getLayoutInflater().inflate(R.layout.custom_title_dialog, null);
        TextView titleTextView = customTitleView.findViewById(R.id.tvTitleDialog);
        titleTextView.setText(R.string.cra_gender_hint);

        var data = new String[]{
                getString(R.string.cra_gender_male),
                getString(R.string.cra_gender_female),
                getString(R.string.cra_gender_other)
        };
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setCustomTitle(customTitleView);
        alertDialog.setItems(data, (dialog, which) -> dispatchGenderSelected(data, dialog, which));
        alertDialog.create().show();
    }

}
