/*
 * Consumer for a step stream of CaloriesViewModel: index 0 passes a Throwable to handleError, and
 * any other index adds a DataPoint's steps to the monthly totals.
 */
package app.calories;

import com.brivevex.app.ui.feature.lifeStype.calories.CaloriesViewModel;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("ALL")
public final class CaloriesStepConsumer implements Consumer {
    public final CaloriesViewModel viewModel;
    public final int index;

    public CaloriesStepConsumer(CaloriesViewModel viewModel, int id) {
        this.index = id;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        switch (this.index) {
            case 0: {
                Throwable throwable = (Throwable) object;
                this.viewModel.handleError(throwable);
                return;
            }
            default: {
                DataPoint dataPoint = (DataPoint) object;
                CaloriesViewModel caloriesViewModel = this.viewModel;
                Calendar calendar = Calendar.getInstance();
                // Uses the default time zone, so a point near midnight at the end of a month is
                // counted in the month it falls in locally.
                calendar.setTimeInMillis(dataPoint.getStartTime(TimeUnit.MILLISECONDS));
                int n = 0;
                Field[] fieldArray = dataPoint.getDataType().getFields();
                int fieldCount = fieldArray.length;
                for (int j = 0; j < fieldCount; ++j) {
                    Field field = fieldArray[j];
                    Value value = dataPoint.getValue(field);
                    String fieldName = field.getName();
                    if (!fieldName.equals(Field.FIELD_STEPS.getName())) continue;
                    n += value.asInt();
                }
                // accumulate steps into the month of the data point
                List monthlyValues = caloriesViewModel.monthlyValues;
                // Field 2 is Calendar.MONTH, which is zero-based, so a point in March reads and
                // writes element 2. The list needs twelve non-null Integers. The year is ignored,
                // so the same month in two years shares one slot.
                n += ((Integer) monthlyValues.get(calendar.get(2))).intValue();
                monthlyValues.set(calendar.get(2), Integer.valueOf(n));
            }
        }
    }
}
