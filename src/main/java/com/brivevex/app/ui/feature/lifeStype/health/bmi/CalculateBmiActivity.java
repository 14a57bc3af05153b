/*
 * Screen where the user enters weight and height, sees a BMI score and can save it to their
 * history. onCreate logs a screen event, builds the linked label, wires the click handlers and
 * then loads the user's target, whose height and weight prefill the inputs. Input goes to
 * CalculateBmiViewModel.calculateBmi, which answers with BmiAction events that renderAction turns
 * into a result, field errors or a success dialog. Saving reuses the BmiInfor stored from the last
 * result event and reports success or failure through the same event stream.
 */
package com.brivevex.app.ui.feature.lifeStype.health.bmi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.databinding.ActivityCaculateBmiBinding;
import com.brivevex.app.databinding.SaveSuccessDialogBinding;
import com.brivevex.app.network.lifeStyle.model.BmiModel;
import com.brivevex.app.network.lifeStyle.model.TargetModel;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.custom.SaveSuccessDialog;
import com.brivevex.app.ui.feature.lifeStype.health.profile.ProfileHealthActivity;
import com.brivevex.app.ui.feature.lifeStype.object.BmiInfor;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CalculateBmiActivity extends BaseMVVMActivity<ActivityCaculateBmiBinding, CalculateBmiViewModel> {
    public static final String KEY_BMI_RESULT = "KEY_BMI_RESULT";
    /**
     * Assigned only by renderAction when an actionStartResultBmi arrives; checkMembership reads it
     * to build the saved record, so it must be non-null by then.
     */
    BmiInfor bmiInfor;

    @SuppressLint("SetTextI18n")
    private void getDaTa() {
        CalculateBmiViewModel viewModel = this.viewModel;
        // The target is pushed into targetLiveData; any error is dropped and the inputs stay as
        // they are.
        Disposable disposable = viewModel.lifeStyleApi.getTarget()
                .doOnSubscribe(subscription -> {
                })
                .doFinally(() -> {
                })
                .subscribe(target -> viewModel.targetLiveData.setValue(target), throwable -> {
                });
        viewModel.disposables.add(disposable);
        // The observer is registered after the request starts, but LiveData keeps the latest value
        // and hands it to a new observer once the activity is active, so an early reply is not
        // lost.
        this.viewModel.targetLiveData.observe(this, new Observer() {

            public final void onChanged(Object model) {
                fillTarget((TargetModel) model);
            }
        });
        // Every BmiAction from the view model, including the replies to the save request, passes
        // through renderAction.
        this.viewModel.actionEvents.observe(this, new Observer() {

            public final void onChanged(Object action) {
                renderAction((BmiAction) action);
            }
        });
    }

    private void iniEvent() {
        binding.layoutRoot.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                dismissKeyboard(view);
            }
        });
        binding.toolbar.setOnClickBackListener(new View.OnClickListener() {

            public final void onClick(View view) {
                goBack(view);
            }
        });
        binding.ivNextHealth.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                openProfile(view);
            }
        });
        // btnSaveHistory and tvTitle only recompute the BMI; neither of them saves anything.
        binding.btnSaveHistory.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                calculate(view);
            }
        });
        binding.tvTitle.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                calculate(view);
            }
        });
        // btnCalculate is the path that computes and then saves, after the guest check in
        // checkMembership.
        binding.btnCalculate.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                checkMembership(view);
            }
        });
    }

    /**
     * Only targets with a positive value are filled in, and weight goes through
     * ConvertFloatToString so that 60.0 shows as 60.
     */
    private void fillTarget(TargetModel targetModel) {
        if (targetModel.getHeight() > 0) {
            binding.edtHeight.setText("" + targetModel.height);
        }
        if (targetModel.getWeight() > 0.0f) {
            binding.edtWeight.setText("" + ConvertFloatToString(targetModel.weight));
        }
    }

    /**
     * Each action type has its own if rather than an else-if chain. Each subclass extends
     * BmiAction directly, so a given object matches exactly one branch.
     */
    private void renderAction(BmiAction bmiAction) {
        if (bmiAction instanceof BmiAction.actionStartResultBmi) {
            binding.btnSaveHistory.setVisibility(View.GONE);
            binding.btnCalculate.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            BmiAction.actionStartResultBmi actionstartresultbmi = (BmiAction.actionStartResultBmi) bmiAction;
            bmiInfor = actionstartresultbmi.info;
            binding.bmiResult.setScoreBMI(bmiInfor.getScoreBMI());
            binding.bmiResult.setVisibility(View.VISIBLE);
            binding.categoryBMI.setVisibility(View.VISIBLE);
        }
        if (bmiAction instanceof BmiAction.ErrorInput) {
            if (((BmiAction.ErrorInput) bmiAction).isValid) {
                binding.tvErrorEmpty.setVisibility(View.INVISIBLE);
            } else {
                binding.tvErrorEmpty.setVisibility(View.VISIBLE);
                binding.tvErrorEmpty.setText(getString(R.string.mustHasValue));
            }
        }
        if (bmiAction instanceof BmiAction.actionSaveBmiHistoryComplete) {
            // Clears all three error labels so that no stale message remains behind the success
            // dialog.
            resetTextError();
            showDialogCongratulation();
        }
        // A null or empty message leaves tvErrorEmpty as it was, so a failure without text shows
        // nothing new.
        if (bmiAction instanceof BmiAction.actionSaveBmiHistoryFail) {
            BmiAction.actionSaveBmiHistoryFail actionsaveBmiHistoryFail = (BmiAction.actionSaveBmiHistoryFail) bmiAction;
            // When a message is present, the label is shown with that text.
            if (!TextUtils.isEmpty(actionsaveBmiHistoryFail.message)) {
                binding.tvErrorEmpty.setVisibility(View.VISIBLE);
                binding.tvErrorEmpty.setText(actionsaveBmiHistoryFail.message);
            }
        }
        if (bmiAction instanceof BmiAction.ValidateFields) {
            BmiAction.ValidateFields validateFields = (BmiAction.ValidateFields) bmiAction;
            FieldBmi field = validateFields.field;
            ErrorCodeBmi errorCode = validateFields.errorCode;
            TextView errorView = null;
            View inputView = null;
            int errorMessageRes = 0;
            // FieldBmi has only Weight and Height, and both are handled, so errorView, inputView
            // and errorMessageRes are always set before they are used below.
            switch (field) {
                case Weight:
                    errorView = binding.tvWeight;
                    inputView = binding.edtWeight;
                    errorMessageRes = R.string.weightMoreZero;
                    break;
                case Height:
                    errorView =  binding.tvHeight;
                    inputView = binding.edtHeight;
                    errorMessageRes = R.string.heightMoreZero;
                    break;
            }
            if (errorCode == ErrorCodeBmi.SUCCESS) {
                errorView.setVisibility(View.INVISIBLE);
            } else {
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(errorMessageRes);
                inputView.requestFocus();
            }
        }
    }

    private void dismissKeyboard(View view) {
        hideKeyboard();
    }

    private void goBack(View view) {
        finish();
    }

    private void openProfile(View view) {
        startActivity(new Intent(this, ProfileHealthActivity.class));
    }

    /**
     * Only reads the two inputs and asks the view model to compute; the result comes back through
     * renderAction, not as a return value.
     */
    private void calculate(View view) {
        String weight = binding.edtWeight.getText().toString();
        String height = binding.edtHeight.getText().toString();
        viewModel.calculateBmi(weight, height);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_caculate_bmi;
    }

    @Override
    public Class<CalculateBmiViewModel> modelClass() {
        return CalculateBmiViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new GAManager(getApplicationContext()).trackEvent(MallEvents.eventScreenCalculateBmi);
        setupJoinStepCountingText();

        // The listeners are wired before the data loads; getDaTa also registers the observers that
        // renderAction depends on.
        iniEvent();
        getDaTa();
    }

    /**
     * Turns the seeTargetStepCounting substring of join_step_counting_bmi into an un-underlined
     * coloured link that opens ProfileHealthActivity.
     */
    private void setupJoinStepCountingText() {
        final int linkColor = ContextCompat.getColor(this, R.color.color_deep_pink);
        String fullText = getString(R.string.join_step_counting_bmi);
        String linkText = getString(R.string.seeTargetStepCounting);
        SpannableString spannableString = new SpannableString(fullText);
        // If the link text is absent, indexOf returns -1, no span is added and the label shows as
        // plain text.
        int start = fullText.indexOf(linkText);
        int end = start + linkText.length();
        if (start >= 0) {
            // The foreground span fixes the colour. updateDrawState below also applies linkColor
            // and removes the underline that ClickableSpan draws by default.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D13D9E")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(CalculateBmiActivity.this, ProfileHealthActivity.class));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(linkColor);
                }
            };

            spannableString.setSpan(
                    clickableSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        binding.tvBmiLabel.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link would
        // not respond.
        binding.tvBmiLabel.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Drops a zero fraction, so 70.0f gives "70" and 70.5f gives "70.5". The cast to int
     * truncates, so any nonzero difference keeps the float form.
     */
    public String ConvertFloatToString(float number) {
        float f = number;
        int intW = (int) f;
        if (number - intW == 0) {
            return String.valueOf(intW);
        } else {
            return String.valueOf(f);
        }
    }

    /**
     * Reads both inputs straight from the views. An empty field hides its label and still passes,
     * while a value of zero or less shows its message, focuses its input and fails. Height is
     * checked first and does not stop the weight check, so when both fail the weight input ends up
     * focused. Non-numeric text makes Float.parseFloat throw NumberFormatException.
     */
    public boolean checkValidationFields() {
        String weight = binding.edtWeight.getText().toString();
        String height = binding.edtHeight.getText().toString();
        boolean isValid = true;
        if (TextUtils.isEmpty(height)) {
            binding.tvHeight.setVisibility(View.INVISIBLE);
        } else {
            if (Float.parseFloat(height) <= 0) {
                isValid = false;
                binding.tvHeight.setVisibility(View.VISIBLE);
                binding.tvHeight.setText(R.string.heightMoreZero);
                binding.edtHeight.requestFocus();
            } else {
                binding.tvHeight.setVisibility(View.INVISIBLE);
            }
        }

        if (TextUtils.isEmpty(weight)) {
            binding.tvWeight.setVisibility(View.INVISIBLE);
            // An empty weight returns whatever the height check decided.
            return isValid;
        }
        if (Float.parseFloat(weight) <= 0) {
            binding.tvWeight.setVisibility(View.VISIBLE);
            binding.tvWeight.setText(R.string.weightMoreZero);
            binding.edtWeight.requestFocus();
            return false;
        }
        binding.tvWeight.setVisibility(View.INVISIBLE);
        return isValid;
    }

    public void resetTextError() {
        binding.tvErrorEmpty.setVisibility(View.INVISIBLE);
        binding.tvHeight.setVisibility(View.INVISIBLE);
        binding.tvWeight.setVisibility(View.INVISIBLE);
    }

    /**
     * Guests get the membership dialog and nothing is computed. Everyone else computes, and if
     * canSave is still true afterwards, the result is posted to the history API.
     */
    private void checkMembership(View view) {
        if (this.viewModel.isGuest) {
            DialogMemberShip dialogMemberShip = new DialogMemberShip(this);
            dialogMemberShip.confirmListener = this;
            dialogMemberShip.show();
            return;
        }

        String weight = binding.edtWeight.getText().toString();
        String height = binding.edtHeight.getText().toString();
        viewModel.calculateBmi(weight, height);
        // calculateBmi, called just above, sets canSave to false for empty or non-positive input.
        if (!viewModel.canSave) {
            return;
        }
        CalculateBmiViewModel viewModel = this.viewModel;
        // Built from bmiInfor, so this relies on calculateBmi's actionStartResultBmi event having
        // reached renderAction before this line.
        BmiModel bmiModel = new BmiModel(bmiInfor.getW(), bmiInfor.getH(), bmiInfor.getScoreBMI());
        // The request runs on the io scheduler and its result is observed on the main thread,
        // where actionEvents.setValue is called. Success and failure both come back as BmiAction
        // events.
        Disposable disposable = viewModel.lifeStyleApi.api.postBmiHistory(bmiModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                })
                .doFinally(() -> {
                })
                .subscribe(response -> viewModel.actionEvents.setValue(new BmiAction.actionSaveBmiHistoryComplete()),
                        throwable -> viewModel.actionEvents.setValue(new BmiAction.actionSaveBmiHistoryFail(throwable.getMessage())));
        viewModel.disposables.add(disposable);
    }

    /**
     * The dialog's binding is checked for null before its message and extra views are changed.
     * setCancelable(false) means back presses and outside taps cannot dismiss it.
     */
    private void showDialogCongratulation() {
        SaveSuccessDialog saveSuccessDialog = new SaveSuccessDialog(this);
        int updateSuccess = R.string.updateSuccess;
        SaveSuccessDialogBinding dialogBinding = saveSuccessDialog.binding;
        if (dialogBinding != null) {
            dialogBinding.tvMessage.setText(updateSuccess);
            saveSuccessDialog.binding.tvSubMessage.setVisibility(View.GONE);
            saveSuccessDialog.binding.btnCancel.setVisibility(View.GONE);
        }
        saveSuccessDialog.setCancelable(false);
        saveSuccessDialog.setButtonText(R.string.txt_dialog_ok);
        saveSuccessDialog.show();
    }

}
