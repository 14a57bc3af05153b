/*
 * Adds the step readings from each Google Fit DataPoint to a shared AtomicInteger, leaving out
 * points whose original data source stream is named user_input. Both index branches do the same
 * work.
 */
package app.challenge.detail;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

public final class StepCountConsumer implements Consumer {
    public final int index;

    /**
     * addAndGet makes each addition atomic, so callbacks on different threads do not lose counts.
     */
    public final AtomicInteger counter;

    public StepCountConsumer(AtomicInteger counter, int index) {
        this.index = index;
        this.counter = counter;
    }

    @Override
    public final void accept(Object obj) {
        int index = this.index;
        DataPoint dataPoint = (DataPoint) obj;
        switch (index) {
            case 0:
                int value = 0;
                for (Field field : dataPoint.getDataType().getFields()) {
                    Value val = dataPoint.getValue(field);
                    // steps entered by hand are not counted
                    if (field.getName().equals(Field.FIELD_STEPS.getName()) && !"user_input".equals(dataPoint.getOriginalDataSource().getStreamName())) {
                        value += val.asInt();
                    }
                }
                // A point with no steps field adds 0 and leaves the counter as it was.
                this.counter.addAndGet(value);
                return;
            default:
                int value2 = 0;
                for (Field field : dataPoint.getDataType().getFields()) {
                    Value val = dataPoint.getValue(field);
                    if (field.getName().equals(Field.FIELD_STEPS.getName()) && !"user_input".equals(dataPoint.getOriginalDataSource().getStreamName())) {
                        value2 += val.asInt();
                    }
                }
                counter.addAndGet(value2);
                break;
        }
    }
}
