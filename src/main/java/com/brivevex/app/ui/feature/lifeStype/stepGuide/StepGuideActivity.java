/*
 * Shows a three-step guide that leads to the calories screen. The view model queues the first
 * command when it is built, and bindData reacts to each command on stepEvent by redrawing a step
 * or by starting CaloriesActivity and closing. Continue clicks raise the view model's stepIndex up
 * to 3. The next click stores a done flag in shared preferences, which makes later launches skip
 * straight to calories.
 */
package com.brivevex.app.ui.feature.lifeStype.stepGuide;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.databinding.ActivityStepGuideBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.lifeStype.calories.CaloriesActivity;
import com.bumptech.glide.Glide;

public class StepGuideActivity extends BaseMVVMActivity<ActivityStepGuideBinding, StepGuideViewModel> {
    public static final String PARAM_ID = "PARAM_ID";
    private Typeface typeBold;
    private Typeface type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracks the screen view before the base class sets up the layout and view model.
        new GAManager(this).trackEvent(MallEvents.eventScreenGuideSyncHealthFit);
        super.onCreate(savedInstanceState);
        // Both fonts must be loaded before showStep runs, because each step swaps the labels
        // between them.
        typeBold = ResourcesCompat.getFont(this, R.font.roboto_bold);
        type = ResourcesCompat.getFont(this, R.font.roboto_regular);
        bindData();
    }

    private void bindData() {
        // The command set in the view model's constructor is handled here as well, so this draws
        // step 1 or skips the guide entirely.
        viewModel.stepEvent.observe(this, action -> {
            if (action instanceof StepGuideActionState.ShowStepAction) {
                showStep(((StepGuideActionState.ShowStepAction) action).step);
            } else if (action instanceof StepGuideActionState.OpenCaloriesAction) {
                startActivity(new Intent(StepGuideActivity.this, CaloriesActivity.class));
                // Finishing removes the guide from the back stack, so Back on the calories screen
                // does not return here.
                finish();
            }
        });
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        binding.btnContinue.setOnClickListener(this::handleNextClick);
        binding.headerView.setOnClickBackListener(this::handleBackClick);
    }

    private void handleNextClick(View view) {
        // Clicks that the base class treats as double clicks are ignored, so one tap cannot skip
        // two steps.
        if (!isDoubleClick()) {
            // stepIndex lives in the view model, so progress survives a configuration change.
            int currentStep = viewModel.stepIndex;
            SingleLiveEvent<StepGuideActionState> stepGuideActionStateSingleLiveEvent = viewModel.stepEvent;

            // Trace: step 1 is shown, then clicks take stepIndex to 2 and then 3, and the click on
            // step 3 falls through to the done path.
            if (currentStep < 3) {
                viewModel.stepIndex = currentStep + 1;
                stepGuideActionStateSingleLiveEvent.setValue(new StepGuideActionState.ShowStepAction(viewModel.stepIndex));
                return;
            }

            // Last step reached: remember the guide as done and go on to the calories screen
            viewModel.preferences.putBoolean("PREFERENCE_STEP_GUIDE_DONE", true);
            stepGuideActionStateSingleLiveEvent.setValue(new StepGuideActionState.OpenCaloriesAction());
        }
    }

    private void handleBackClick(View view) {
        // Back closes the guide without storing the done flag, so the guide starts again at step 1
        // next time.
        if (!isDoubleClick()) finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_step_guide;
    }

    @Override
    public Class<StepGuideViewModel> modelClass() {
        return StepGuideViewModel.class;
    }

    public void showStep(int step) {
        // A saved language of "vi" picks the Vietnamese images, and any other value picks the _en
        // images.
        boolean isVi = LocaleManager.getInstance().getSavedLanguage()
                .equals("vi");
        // Each case loads one image, enables only its own step indicator and bolds only its own
        // label. The button text is the same in all three cases.
        switch (step) {
            case 1:
                Glide.with(this)
                        .load(isVi ? R.drawable.step_guide_1 : R.drawable.step_guide_1_en)
                        .into(binding.imgGuide);
                binding.viewStep1.setEnabled(true);
                binding.viewStep2.setEnabled(false);
                binding.viewStep3.setEnabled(false);
                binding.btnContinue.setText(R.string.continue_guide_step);
                binding.tvStep1.setTypeface(typeBold);
                binding.tvStep2.setTypeface(type);
                binding.tvStep3.setTypeface(type);
                break;
            case 2:
                Glide.with(this).load(isVi ? R.drawable.step_guide_2 : R.drawable.step_guide_2_en).into(binding.imgGuide);
                binding.viewStep1.setEnabled(false);
                binding.viewStep2.setEnabled(true);
                binding.viewStep3.setEnabled(false);
                binding.tvStep1.setTypeface(type);
                binding.tvStep2.setTypeface(typeBold);
                binding.tvStep3.setTypeface(type);
                binding.btnContinue.setText(R.string.continue_guide_step);
                break;
            case 3:
                Glide.with(this).load(isVi ? R.drawable.step_guide_3 : R.drawable.step_guide_3_en).into(binding.imgGuide);
                binding.viewStep1.setEnabled(false);
                binding.viewStep2.setEnabled(false);
                binding.viewStep3.setEnabled(true);
                binding.tvStep1.setTypeface(type);
                binding.tvStep2.setTypeface(type);
                binding.tvStep3.setTypeface(typeBold);
                binding.btnContinue.setText(R.string.continue_guide_step);
                break;
            // Values outside 1 to 3 leave the screen unchanged.
            default:
                break;
        }
    }
}
