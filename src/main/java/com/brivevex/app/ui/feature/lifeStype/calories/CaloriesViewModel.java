/*
 * Holds the calories screen state and turns collected step counts into chart data. The setup
 * observers fill todaySteps, caloriesBurned, dailyStepTarget and the daily, weekly and monthly
 * step stores. buildStatisticChart then reads the current ChartFilter and builds one Column per
 * value, colored by whether the period target was met. It also computes y-axis ticks and posts the
 * result through chartEvent.
 */
package com.brivevex.app.ui.feature.lifeStype.calories;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.R;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessApi;
import com.brivevex.app.ui.feature.lifeStype.health.models.Column;
import com.brivevex.app.ui.feature.lifeStype.object.StepValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;


public class CaloriesViewModel extends BaseViewModel {
    public final MutableLiveData chartFilter = new MutableLiveData<>(ChartFilter.DAY);
    public final SingleLiveEvent chartEvent = new SingleLiveEvent<>();
    /**
     * Thirty one-day buckets, oldest first, which stay null until onComplete in $2 creates them.
     */
    public final StepValue[] dailySteps = new StepValue[30];
    public final StepValue[] weeklySteps = new StepValue[14];
    /**
     * Twelve month totals starting at zero. Arrays.asList gives a fixed-size list, so entries can
     * be replaced but not added or removed.
     */
    public final List monthlyValues = Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    public FitnessApi fitnessApi;
    public CaloriesRepository repository;
    public int chartOffset = 0;
    public final MutableLiveData todayStepsData = new MutableLiveData<Integer>(0);
    public int todaySteps;
    public final MutableLiveData caloriesData = new MutableLiveData<Float>(0f);
    public float caloriesBurned;
    public int dailyStepTarget;
    /**
     * Lowest axis maximum for the DAY chart, which WEEK and MONTH scale by 7 and 30.
     */
    public int maxStepTarget = 7;
    public final MutableLiveData targetData = new MutableLiveData<Integer>(0);

    public final void buildStatisticChart() {
        ChartFilter chartFilter = (ChartFilter) this.chartFilter.getValue();
        // The filter starts at DAY, so this return applies only if a null is later set.
        if (chartFilter == null) return;

        int min = 0;
        int max = 0;
        ArrayList arrayList = new ArrayList<Integer>();
        ArrayList columns = new ArrayList<Column>();

        switch (chartFilter) {
            case DAY:
                // min becomes the event's targetStep: the last bucket index for DAY (29) and WEEK
                // (13), and the zero-based current month for MONTH.
                min = this.dailySteps.length - 1;
                max = this.maxStepTarget;
                for (int i = 0; i < this.dailySteps.length; i++) {
                    StepValue stepValue = this.dailySteps[i];
                    if (stepValue != null) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTimeInMillis(stepValue.getStartTime() * 1000L);
                        // Labels run N1 to N30 from oldest to newest; the calendar built above
                        // does not feed the label.
                        String format = "N" + (i + 1);
                        int stepValue2 = stepValue.getStepValue();
                        int complete = R.color.not_finish_target_in_chart;
                        // A target of zero or less marks every column as finished.
                        if (this.dailyStepTarget <= 0 || stepValue2 >= this.dailyStepTarget) {
                            complete = R.color.finish_target_in_chart;
                        }
                        // max grows to the largest value so the tallest column fits on the axis.
                        if (max < stepValue2) {
                            max = stepValue2;
                        }
                        columns.add(new Column(stepValue2, complete, format));
                    }
                }
                break;
            case WEEK:
                min = this.weeklySteps.length - 1;
                max = this.maxStepTarget * 7;
                for (StepValue stepValue : this.weeklySteps) {
                    if (stepValue != null) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTimeInMillis(stepValue.getStartTime() * 1000L);
                        // Fields 5 and 2 are DAY_OF_MONTH and the zero-based MONTH, so a week
                        // starting on 3 March is labelled "3/3".
                        String format = instance.get(5) + "/" + (instance.get(2) + 1);
                        int stepValue2 = stepValue.getStepValue();
                        int complete = R.color.not_finish_target_in_chart;
                        // Weekly columns are compared with seven times the daily target, and
                        // monthly ones with thirty times.
                        if (this.dailyStepTarget <= 0 || stepValue2 >= this.dailyStepTarget * 7) {
                            complete = R.color.finish_target_in_chart;
                        }
                        if (max < stepValue2) {
                            max = stepValue2;
                        }
                        columns.add(new Column(stepValue.getStepValue(), complete, format));
                    }
                }
                break;
            case MONTH:
                min = Calendar.getInstance().get(2);
                max = this.maxStepTarget * 30;
                for (int i = 0; i < this.monthlyValues.size(); i++) {
                    int stepValue2 = (int) this.monthlyValues.get(i);
                    int complete = R.color.not_finish_target_in_chart;
                    if (this.dailyStepTarget <= 0 || stepValue2 >= this.dailyStepTarget * 30) {
                        complete = R.color.finish_target_in_chart;
                    }
                    if (max < stepValue2) {
                        max = stepValue2;
                    }
                    columns.add(new Column(stepValue2, complete, "T" + (i + 1)));
                }
                break;
        }

        // Axis ticks in steps of a seventh of the maximum; the last tick is the maximum itself
        int maxValue = max / 7;
        for (int i = 0; i <= max; i += maxValue) {
            arrayList.add(i);
        }
        try {
            // If the list is empty, set throws and the catch ignores it.
            arrayList.set(arrayList.size() - 1, max);
        } catch (Exception e) {
        }

        CaloriesActionState.DisplayStatisticChart statisticChartEvent = new CaloriesActionState.DisplayStatisticChart();
        statisticChartEvent.stepCounts = arrayList;
        statisticChartEvent.columns = columns;
        statisticChartEvent.targetStep = min;
        // postValue lets this method run off the main thread.
        this.chartEvent.postValue(statisticChartEvent);
    }
}
