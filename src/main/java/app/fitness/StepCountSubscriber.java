/*
 * Wraps a step-count history read for a caller-chosen range in an ObservableOnSubscribe, so each
 * subscription issues a fresh read through fitnessApi. Results go to StepReadCallback mode 2,
 * which emits each raw data point and then completes. Failures go to mode 3 and become onError.
 */
package app.fitness;

import android.app.Activity;

import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessApi;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.TimeUnit;

public final class StepCountSubscriber implements ObservableOnSubscribe<Object> {
    /**
     * startTime and endTime are fixed at construction and passed unchanged to the request, which
     * reads them as epoch seconds.
     */
    public final long startTime;
    public final long endTime;

    public final FitnessApi fitnessApi;

    public StepCountSubscriber(FitnessApi fitnessApi, long startTime, long endTime) {
        this.fitnessApi = fitnessApi;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    // Emits the step data points between startTime and endTime (epoch seconds).
    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        DataSource dataSource = new DataSource.Builder().setAppPackageName("com.google.android.gms")
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(1).setStreamName("estimated_steps").build();
        // With one-day buckets, a range spanning several days gives several buckets, and mode 2
        // emits the points of all of them in bucket order.
        DataReadRequest.Builder builder = new DataReadRequest.Builder().aggregate(dataSource).bucketByTime(1, TimeUnit.DAYS);
        TimeUnit unit = TimeUnit.SECONDS;
        DataReadRequest request = builder.setTimeRange(startTime, endTime, unit).build();
        Activity activity = fitnessApi.activity;
        Task<DataReadResponse> task = Fitness.getHistoryClient(activity, GoogleSignIn.getAccountForExtension(activity, fitnessApi.fitnessOptions))
                .readData(request).addOnSuccessListener(new StepReadCallback(emitter, 2));
        task.addOnFailureListener(new StepReadCallback(emitter, 3));
    }
}
