/*
 * Handles items from step streams for CaloriesViewModel and from a reminder task. Indexes 0 and 1
 * sum the step fields of each DataPoint and add the total into a daily or weekly slot of the view
 * model's arrays. The slot is found by how long after startDate the point starts. The second
 * constructor fixes index 2, which forwards a Long to LazyReminderTask.notifyRemaining. Slots
 * accumulate, so several points in one period add up.
 */
package app.calories;

import com.brivevex.app.ui.feature.lifeStype.calories.CaloriesViewModel;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import vn.obranix.sdk.basic.service.LazyReminderTask;

@SuppressWarnings("ALL")
public final class CaloriesDataPointConsumer implements Consumer {
    /**
     * Compared with getStartTime in seconds, so it must be in epoch seconds for the slot
     * arithmetic to hold.
     */
    public final long startDate;
    /**
     * A CaloriesViewModel for indexes 0 and 1 and a TaskListener for index 2; each branch casts it
     * to match.
     */
    public final Object owner;
    public final int index;

    public CaloriesDataPointConsumer(CaloriesViewModel viewModel, long date, int id) {
        this.index = id;
        this.owner = viewModel;
        this.startDate = date;
    }

    public CaloriesDataPointConsumer(long date, LazyReminderTask.TaskListener taskListener) {
        this.index = 2;
        this.startDate = date;
        this.owner = taskListener;
    }

    @Override
    public final void accept(Object object) {
        switch (this.index) {
            case 0: {
                DataPoint dataPoint = (DataPoint) object;
                CaloriesViewModel caloriesViewModel = (CaloriesViewModel) this.owner;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(dataPoint.getStartTime(TimeUnit.MILLISECONDS));
                int n = 0;
                Field[] fieldArray = dataPoint.getDataType().getFields();
                int fieldCount = fieldArray.length;
                for (int j = 0; j < fieldCount; ++j) {
                    Field field = fieldArray[j];
                    Value value = dataPoint.getValue(field);
                    String fieldName = field.getName();
                    // Only fields whose name matches the steps field add to the total; other
                    // fields of the data type are skipped.
                    if (!fieldName.equals(Field.FIELD_STEPS.getName())) continue;
                    n += value.asInt();
                }
                // one slot per day since the start date
                int position = (int) ((dataPoint.getStartTime(TimeUnit.SECONDS) - this.startDate) / 0x15180L);
                caloriesViewModel.dailySteps[position].setStepValue(n += caloriesViewModel.dailySteps[position].getStepValue());
                return;
            }
            case 1: {
                DataPoint dataPoint = (DataPoint) object;
                CaloriesViewModel caloriesViewModel = (CaloriesViewModel) this.owner;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(dataPoint.getStartTime(TimeUnit.MILLISECONDS));
                int n = 0;
                Field[] fieldArray = dataPoint.getDataType().getFields();
                int fieldCount = fieldArray.length;
                for (int j = 0; j < fieldCount; ++j) {
                    Field field = fieldArray[j];
                    Value value = dataPoint.getValue(field);
                    if (!field.getName().equals(Field.FIELD_STEPS.getName())) continue;
                    n += value.asInt();
                }
                // one slot per week since the start date
                int position = (int) ((dataPoint.getStartTime(TimeUnit.SECONDS) - this.startDate) / 0x93A80L);
                caloriesViewModel.weeklySteps[position].setStepValue(n += caloriesViewModel.weeklySteps[position].getStepValue());
                return;
            }
            default: {
                Long l = (Long) object;
                // Expects a Long; the stored startDate and listener are passed through unchanged.
                LazyReminderTask.notifyRemaining(this.startDate, (LazyReminderTask.TaskListener) this.owner, l);
            }
        }
    }
}
