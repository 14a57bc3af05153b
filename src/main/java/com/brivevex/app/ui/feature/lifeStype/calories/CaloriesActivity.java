/*
 * Shows today's steps against a daily target, burned calories and a step-history chart, and drives
 * fitness-data access for them. onCreate gives the CaloriesViewModel a FitnessApi and a
 * CaloriesRepository, registers the view model's fitness listener, queues a permission-and-fetch
 * command, then observes the view model's LiveData so each value redraws one part of the screen.
 * Chart commands arrive as CaloriesActionState objects through chartEvent. A new target from the
 * profile screen or a new time filter rewrites view-model state and rebuilds the chart.
 */
package com.brivevex.app.ui.feature.lifeStype.calories;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.databinding.ActivityCaloriesBinding;
import com.brivevex.app.databinding.CongratulationDialogLayoutBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.custom.CongratulationDialog;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitActionRequestCode;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessApi;
import com.brivevex.app.ui.feature.lifeStype.health.models.Column;
import com.brivevex.app.ui.feature.lifeStype.health.profile.ProfileHealthActivity;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;


import app.calories.CaloriesActivityListener;
import app.calories.CaloriesClickListener;
import app.calories.CaloriesObserver;


public class CaloriesActivity extends BaseMVVMActivity<ActivityCaloriesBinding, CaloriesViewModel> {
    private FitnessApi fitnessApi;

    /**
     * Key of the int extra carrying a new daily step target in the profile screen's result; a
     * missing or non-positive value leaves the target unchanged.
     */
    public static final String PARAM_RESULT_UPDATE_TARGET_STEP = "PARAM_RESULT_UPDATE_TARGET_STEP";
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED; registering later, for example in a click handler, throws
     * IllegalStateException.
     */
    private final ActivityResultLauncher<Intent> launcherIntent = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new CaloriesActivityListener(this)
    );

    @Override
    public int getContentView() {
        return R.layout.activity_calories;
    }

    @Override
    public Class<CaloriesViewModel> modelClass() {
        return CaloriesViewModel.class;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Glide.with(this).load(R.drawable.bg_fitness_common).centerCrop().into(binding.ivBack);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Send GA
        GAManager gaManager = new GAManager(this);
        gaManager.trackEvent(MallEvents.eventScreenStepsAndCalories);

        // A new FitnessApi is made on each onCreate, so a recreated activity also hands the view
        // model a fresh instance.
        fitnessApi = new FitnessApi(this);

        CaloriesViewModel viewModel = this.viewModel;
        // get() is called at once, so the view model ends up with a plain strong reference to the
        // same FitnessApi, not a weak one.
        viewModel.fitnessApi = new WeakReference<>(fitnessApi).get();
        viewModel.repository = new CaloriesRepository();

        CaloriesActionState.RequestPermissionAndFetData data = new CaloriesActionState.RequestPermissionAndFetData();
        data.requestCode = FitActionRequestCode.SUBSCRIBE;
        // Posting before bindData still reaches applyActionState: LiveData hands its latest value
        // to an observer once that observer becomes active, so the subscribe request runs when the
        // activity starts.
        viewModel.chartEvent.setValue(data);

        CaloriesViewModel$1 fitnessListener = new CaloriesViewModel$1(viewModel);
        // Registered in onCreate, before the queued request can run at start.
        fitnessApi.listeners.put("CaloriesViewModel", fitnessListener);

        bindData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fitnessApi = null;
    }

    private void bindData() {
        // Each observer gets a mode number that picks which value it handles; the numbers must
        // stay matched with the observer classes.
        viewModel.todayStepsData.observe(this, new CaloriesObserver(this, 0));
        viewModel.targetData.observe(this, new CaloriesObserver(this, 1));
        viewModel.caloriesData.observe(this, new CaloriesObserver(this, 2));

        viewModel.chartFilter.observe(this, new CaloriesActivityObserver(this, 0));
        viewModel.chartEvent.observe(this, new CaloriesActivityObserver(this, 1));
    }

    /**
     * Joins label and number with one space, then enlarges by 1.11 and bolds from calText.length()
     * to the end, so the space is styled too: a 4-character label with "12.5" gives a 9-character
     * string with both spans over indices 4 to 9.
     */
    private CharSequence createSpanCaloriesText(String calText, String calNumber) {
        CharSequence result = calText + " " + calNumber;
        SpannableString spannableString = new SpannableString(result);
        spannableString.setSpan(new RelativeSizeSpan(1.11f), calText.length(), result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), calText.length(), result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    private CharSequence createSpanStepText(String stepNumber, String targetNumber) {
        String stepText = getString(R.string.stepped);
        String targetText = getString(R.string.target);
        // Three lines: label, step count, then target label and number. With a 5-character label,
        // a 6-character target label, "1234" and "8000", the text is 23 characters; 0..6 is scaled
        // 1.3, 6..10 is scaled 3.42 and bold, and 19..23 is scaled 1.3 and bold.
        CharSequence result = stepText + "\n" + stepNumber + "\n" + targetText + ": " + targetNumber;
        SpannableString spannableString = new SpannableString(result);
        spannableString.setSpan(new RelativeSizeSpan(1.3f), 0, (stepText + "\n").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(3.42f), (stepText + "\n").length(), (stepText + "\n" + stepNumber).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), (stepText + "\n").length(), (stepText + "\n" + stepNumber).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // lengthResult equals result.length(), and lengthSpanResult is the length of everything
        // before the target number, so the last spans cover only that number.
        int lengthResult = new StringBuilder().append(stepText).append("\n").append(stepNumber).append("\n").append(targetText).append(": ").append(targetNumber).toString().length();
        int lengthSpanResult = (stepText + "\n" + stepNumber + "\n" + targetText + ": ").length();
        spannableString.setSpan(new RelativeSizeSpan(1.3f), lengthSpanResult, lengthResult, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), lengthSpanResult, lengthResult, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void displayStatisticChart(ArrayList<Integer> stepCounts, ArrayList<Column> columns, int targetStep) {
        binding.chartView.setData(stepCounts, columns, targetStep);
    }

    /**
     * step must be non-null, since it is unboxed in the comparisons below.
     */
    private void updateStepText(Integer step) {
        // A target not yet posted counts as 0.
        int target = viewModel.targetData.getValue() != null ? (Integer) viewModel.targetData.getValue() : 0;
        binding.tvPass.setText(createSpanStepText(String.valueOf(step), String.valueOf(target)));
        // Float arithmetic keeps fractions: 1 step of a 3-step target gives 33.33 rather than 0. A
        // zero target shows 0 instead of dividing by zero, and any count at or above the target is
        // capped, so 12000 of 10000 shows 100.
        float percent = target == 0 ? 0.0f : step >= target ? 100.0f : step * 100f / target;
        binding.circleProgress.setProgress(percent);
    }

    private void updateStepVisibility(Integer fitSuccedState) {
        // Only a positive state shows the description views; 0 or a negative value hides them, and
        // null fails on unboxing.
        binding.groupDescriptionViews.setVisibility(fitSuccedState > 0 ? View.VISIBLE : View.GONE);
    }

    private void updateCaloriesText(Float calories) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale; two decimals
        // are kept here, so 12.5 becomes "12.50".
        String caloriesValue = String.format(Locale.US, "%.02f", calories);
        // Whole values drop the decimals, so 12.0 becomes "12"; Math.round(float) returns an int,
        // so a whole value above Integer.MAX_VALUE is shown as 2147483647.
        if (calories % 1 == 0) {
            caloriesValue = String.valueOf(Math.round(calories));
        }

        binding.tvCal.setText(createSpanCaloriesText(getString(R.string.kcal_unit), caloriesValue));
    }

    private void applyChartFilter(ChartFilter chartFilter) {
        // Switching on a null filter throws NullPointerException; each of the three values shows
        // its name in tvStep.
        switch (chartFilter) {
            case DAY:
                displayFilterStatistic(R.string.day);
                break;
            case WEEK:
                displayFilterStatistic(R.string.week);
                break;
            case MONTH:
                displayFilterStatistic(R.string.month);
                break;
        }
    }

    private void applyActionState(CaloriesActionState chartAction) {
        // Types are tested in turn with instanceof, so null or any other subtype is ignored.
        if (chartAction instanceof CaloriesActionState.RequestPermissionAndFetData) {
            CaloriesActionState.RequestPermissionAndFetData action = (CaloriesActionState.RequestPermissionAndFetData) chartAction;
            requestPermissionAndFetData(action.requestCode);
            return;
        }

        if (chartAction instanceof CaloriesActionState.DisplayStatisticChart) {
            CaloriesActionState.DisplayStatisticChart action = (CaloriesActionState.DisplayStatisticChart) chartAction;
            displayStatisticChart(action.stepCounts, action.columns, action.targetStep);
            return;
        }

        if (chartAction instanceof CaloriesActionState.CompleteChallengeAction) {
            showDialogCongratulation();
        }
    }

    private void applyActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // A missing extra reads as 0 and, like any non-positive value, changes nothing.
            int targetStep = result.getData().getIntExtra(PARAM_RESULT_UPDATE_TARGET_STEP, 0);

            if (targetStep > 0) {
                CaloriesViewModel viewModel = this.viewModel;
                // Picking the current target again skips the whole update and chart rebuild.
                if (targetStep != viewModel.dailyStepTarget) {
                    viewModel.dailyStepTarget = targetStep;
                    // The target is stored before steps are re-posted, so code that reads
                    // targetData while handling the re-posted steps, as updateStepText does, sees
                    // the new value.
                    viewModel.targetData.setValue(targetStep);
                    // The chart scale is at least 7
                    viewModel.maxStepTarget = 7;
                    // A target of 5 still gives a scale of 7, while 8000 gives 8000.
                    if (viewModel.dailyStepTarget > 7) {
                        viewModel.maxStepTarget = viewModel.dailyStepTarget;
                    }
                    viewModel.todayStepsData.setValue(viewModel.todaySteps);
                    MutableLiveData<ChartFilter> chartFilter = viewModel.chartFilter;
                    // Setting the same value again still notifies the filter's observers, so they
                    // run again with the new target.
                    chartFilter.setValue(chartFilter.getValue());
                    viewModel.buildStatisticChart();
                }
            }
        }
    }

    private boolean onFilterMenuItemClick(MenuItem item) {
        // When isDoubleClick() returns true the tap is dropped and the menu item counts as not
        // handled.
        if (isDoubleClick()) {
            return false;
        }
        if (item.getItemId() == R.id.item_menu_day) {
            MutableLiveData<ChartFilter> chartFilter = viewModel.chartFilter;
            // Choosing the filter already in effect neither posts it again nor rebuilds the chart;
            // the week and month branches do the same.
            if (chartFilter.getValue() != ChartFilter.DAY) {
                chartFilter.setValue(ChartFilter.DAY);
                viewModel.buildStatisticChart();
            }
        } else if (item.getItemId() == R.id.item_menu_week) {
            MutableLiveData<ChartFilter> chartFilter = viewModel.chartFilter;
            if (chartFilter.getValue() != ChartFilter.WEEK) {
                chartFilter.setValue(ChartFilter.WEEK);
                viewModel.buildStatisticChart();
            }
        } else if (item.getItemId() == R.id.item_menu_month) {
            MutableLiveData<ChartFilter> chartFilter = viewModel.chartFilter;
            if (chartFilter.getValue() != ChartFilter.MONTH) {
                chartFilter.setValue(ChartFilter.MONTH);
                viewModel.buildStatisticChart();
            }
        }
        // false is returned on every path, including when a filter was applied.
        return false;
    }

    private void onCloseClick(View view) {
        if (isDoubleClick()) {
            return;
        }

        finish();
    }

    private void onFilterButtonClick(View view) {
        if (isDoubleClick()) {
            return;
        }

        onClickFilter();
    }

    private void onProfileClick(View view) {
        if (isDoubleClick()) {
            return;
        }

        Intent intent = new Intent(this, ProfileHealthActivity.class);
        // The profile screen's result, with any new target, comes back to the callback registered
        // with launcherIntent.
        launcherIntent.launch(intent);
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        binding.toolbar.setOnClickBackListener(new CaloriesClickListener(this, 0));
        binding.filterTime.setOnClickListener(new CaloriesClickListener(this, 1));
        binding.imgBMI.setOnClickListener(new CaloriesClickListener(this, 2));
    }

    @SuppressLint("NonConstantResourceId")
    private void onClickFilter() {
        // Anchored to tvStep, the view that also shows the chosen filter's name.
        PopupMenu popupMenu = new PopupMenu(this, binding.tvStep);
        popupMenu.inflate(R.menu.time_filter_calories);
        popupMenu.setOnMenuItemClickListener(new CaloriesActivityListener(this));
        popupMenu.show();
    }

    private boolean permissionApproved() {
        // ACTIVITY_RECOGNITION is a runtime permission from Android 10 (API 29); on older versions
        // it is granted at install, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    private void requestRuntimePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }

        // onRequestPermissionsResult does not compare this request code, so any permission result
        // whose first entry is granted starts the subscription.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                1324);
    }

    public void requestPermissionAndFetData(FitActionRequestCode request) {
        // When permission is missing, the given request is not kept: after a grant,
        // onRequestPermissionsResult runs SUBSCRIBE whatever was asked for here.
        if (permissionApproved()) {
            fitnessApi.checkPermissionsAndRun(request);
        } else {
            requestRuntimePermissions();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // No request code is checked, so every RESULT_OK delivered to this method dispatches
        // SUBSCRIBE.
        if (resultCode == Activity.RESULT_OK) {
            fitnessApi.dispatchAction(FitActionRequestCode.SUBSCRIBE);
        }
    }

    //SUBSCRIBE
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults is empty when the request is interrupted, and only the first entry is read
        // because one permission is requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fitnessApi.checkPermissionsAndRun(FitActionRequestCode.SUBSCRIBE);
        }
    }

    private void showDialogCongratulation() {
        CongratulationDialog dialog = new CongratulationDialog(this);
        int title = R.string.goal_achieved;
        int content = R.string.content_congratulation_step;
        int icon = R.drawable.ic_congratulation;
        CongratulationDialogLayoutBinding dialogBinding = dialog.binding;
        // If the dialog has no binding, the title, text and icon are skipped but the dialog is
        // still shown.
        if (dialogBinding != null) {
            dialogBinding.titleTextView.setText(title);
            dialog.binding.contentTextView.setText(content);
            Glide.with(dialog.binding.iconImageView).load(icon).into(dialog.binding.iconImageView);
        }
        // Back presses and touches outside don't close it.
        dialog.setCancelable(false);
        dialog.setPositiveButton(R.string.txt_dialog_ok, null);
        dialog.show();
    }

    public void displayFilterStatistic(int time) {
        // time is a string resource id; setText(int) looks it up, so a number that is not a
        // resource id throws Resources.NotFoundException.
        binding.tvStep.setText(time);
    }

    /**
     * These static wrappers let code outside this class call the private handlers, passing the
     * activity and the argument through unchanged.
     */
    public static void handleStepCount(CaloriesActivity activity, Integer step) {
        activity.updateStepText(step);
    }

    public static void handleStepVisibility(CaloriesActivity activity, Integer value) {
        activity.updateStepVisibility(value);
    }

    public static void handleCaloriesValue(CaloriesActivity activity, Float value) {
        activity.updateCaloriesText(value);
    }

    public static void handleChartFilter(CaloriesActivity activity, ChartFilter value) {
        activity.applyChartFilter(value);
    }

    public static void handleActionState(CaloriesActivity activity, CaloriesActionState value) {
        activity.applyActionState(value);
    }

    public static void handleActivityResult(CaloriesActivity activity, ActivityResult result) {
        activity.applyActivityResult(result);
    }

    public static void handleCloseClick(CaloriesActivity activity, View view) {
        activity.onCloseClick(view);
    }

    public static void handleFilterClick(CaloriesActivity activity, View view) {
        activity.onFilterButtonClick(view);
    }

    public static void handleProfileClick(CaloriesActivity activity, View view) {
        activity.onProfileClick(view);
    }

    public static boolean handleMenuItemClick(CaloriesActivity activity, MenuItem item) {
        return activity.onFilterMenuItemClick(item);
    }
}
