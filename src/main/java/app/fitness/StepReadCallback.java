/*
 * Adapts a fitness history read to an RxJava emitter, turning a DataReadResponse into either one
 * DataFitnessDaily total or a stream of raw DataPoint objects, depending on mode.
 * FitnessInitializer creates it with modes 0 and 1, and StepCountSubscriber with modes 2 and 3.
 * The failure-side instances only use onFailure, so mode affects only the success path.
 */
package app.fitness;

import androidx.annotation.NonNull;

import com.brivevex.app.ui.feature.lifeStype.custom.fitness.DataFitnessDaily;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.ObservableEmitter;

import java.util.List;

public final class StepReadCallback implements OnSuccessListener<DataReadResponse>, OnFailureListener {
    public final ObservableEmitter emitter;
    /**
     * Any value other than 0 takes the default branch, so modes 1, 2 and 3 behave alike on
     * success.
     */
    public final int mode;

    public StepReadCallback(ObservableEmitter emitter, int mode) {
        this.mode = mode;
        this.emitter = emitter;
    }

    // Mode 0 sums the steps into one DataFitnessDaily; other modes emit every data point.
    @Override
    public void onSuccess(DataReadResponse dataReadResponse) {
        switch (mode) {
            case 0:
                int steps = 0;
                for (Bucket bucket : dataReadResponse.getBuckets()) {
                    List<DataSet> dataSets = bucket.getDataSets();
                    for (DataSet dataSet : dataSets) {
                        List<DataPoint> dataPoints = dataSet.getDataPoints();
                        for (DataPoint point : dataPoints) {
                            // Every field of each point is compared by name with the steps field,
                            // so points without it add nothing; for example, two points holding
                            // 1200 and 300 steps give a total of 1500.
                            for(Field field : point.getDataType().getFields()) {
                                Value value = point.getValue(field);
                                if (field.getName().equals(Field.FIELD_STEPS.getName())) {
                                    steps += value.asInt();
                                }
                            }
                        }
                    }
                }

                // Once the emitter is disposed, the computed total is discarded and neither onNext
                // nor onComplete is called.
                if (!emitter.isDisposed()) {
                    DataFitnessDaily data = new DataFitnessDaily();
                    data.steps = steps;
                    emitter.onNext(data);
                    emitter.onComplete();
                }
                break;
            default:
                // Points are emitted as they are walked, bucket by bucket and set by set; an empty
                // response emits nothing and only completes.
                for (Bucket bucket : dataReadResponse.getBuckets()) {
                    List<DataSet> dataSets = bucket.getDataSets();
                    for (DataSet dataSet : dataSets) {
                        List<DataPoint> dataPoints = dataSet.getDataPoints();
                        for (DataPoint point : dataPoints) {
                            emitter.onNext(point);
                        }
                    }
                }

                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
                break;
        }
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Every mode drops the error once the emitter is disposed.
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }
}
