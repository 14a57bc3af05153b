/*
 * Serves two jobs for a FitnessApi. As a success and failure listener, it passes the outcome to
 * every listener in fitnessApi.listeners, calling onReady or calling onError with the exception
 * message. As an ObservableOnSubscribe, it reads the current day's steps from the fitness history
 * client and hands the response to StepReadCallback in modes 0 and 1. fitnessApi.activity and
 * fitnessOptions must be set before subscribe runs, because both are used to look up the account
 * and the client.
 */
package app.fitness;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.brivevex.app.ui.feature.lifeStype.custom.fitness.DataFitnessDaily;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessApi;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessInitListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.chrono.ChronoZonedDateTime;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class FitnessInitializer implements OnSuccessListener<Void>, OnFailureListener, ObservableOnSubscribe<DataFitnessDaily> {
    public final FitnessApi fitnessApi;

    public FitnessInitializer(@NonNull FitnessApi fitnessApi) {
        this.fitnessApi = fitnessApi;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // The isEmpty check only skips the loop; the map keys are ignored, and listeners are
        // called in the map's own iteration order.
        if (!fitnessApi.listeners.isEmpty()) {
            for (Map.Entry<String, FitnessInitListener> listenerEntry : fitnessApi.listeners.entrySet()) {
                listenerEntry.getValue().onError(e.getMessage());
            }
        }
    }

    @Override
    public void onSuccess(Void aVoid) {
        if (!fitnessApi.listeners.isEmpty()) {
            for (Map.Entry<String, FitnessInitListener> listenerEntry : fitnessApi.listeners.entrySet()) {
                listenerEntry.getValue().onReady();
            }
        }
    }

    // Reads today's step count, from the start of the day until now.
    @Override
    public void subscribe(ObservableEmitter<DataFitnessDaily> emitter) {
        // Both ends use the system default zone, so the range runs from local midnight to now; for
        // example, at 14:30 local time it spans 14.5 hours.
        ChronoZonedDateTime endTime = LocalDateTime.now().atZone(ZoneId.systemDefault());
        ChronoZonedDateTime startTime = LocalDate.now().atStartOfDay(ZoneId.systemDefault());
        Log.i("FitnessApi", "Range Start: " + startTime.toEpochSecond());
        Log.i("FitnessApi", "Range End: " + endTime.toEpochSecond());
        DataSource dataSource = new DataSource.Builder().setAppPackageName("com.google.android.gms")
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(1).setStreamName("estimated_steps").build();
        // Buckets are one day long, and mode 0 of StepReadCallback adds steps across every bucket
        // returned, so the emitted value is one total for the range.
        DataReadRequest request = new DataReadRequest.Builder().aggregate(dataSource).bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime.toEpochSecond(), endTime.toEpochSecond(), TimeUnit.SECONDS).build();
        Activity activity = fitnessApi.activity;
        // Mode 0 handles success and mode 1 handles failure; StepReadCallback's onFailure ignores
        // the mode, so any read error reaches the emitter as onError.
        Fitness.getHistoryClient(activity, GoogleSignIn.getAccountForExtension(activity, fitnessApi.fitnessOptions)).readData(request)
                .addOnSuccessListener(new StepReadCallback(emitter, 0)).addOnFailureListener(new StepReadCallback(emitter, 1));
    }
}
