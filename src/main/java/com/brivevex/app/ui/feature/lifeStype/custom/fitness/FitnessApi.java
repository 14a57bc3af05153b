/*
 * Wraps Google Fit access for step counts, with read permission requested for both cumulative and
 * delta step data. checkPermissionsAndRun checks that the signed-in extension account holds those
 * permissions. If it does, the action is dispatched. If not, a permission request is started on
 * the activity. READ_DATA notifies every registered listener through onReady. SUBSCRIBE starts a
 * recording subscription for cumulative steps, and FitnessInitializer instances receive both the
 * success and the failure callbacks. Listeners are kept by string key, so adding a listener under
 * an existing key replaces the old one.
 */
package com.brivevex.app.ui.feature.lifeStype.custom.fitness;

import android.app.Activity;

import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

import app.fitness.FitnessInitializer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class FitnessApi {
    public final FitnessOptions fitnessOptions;
    public final Activity activity;
    public final HashMap<String, FitnessInitListener> listeners = new HashMap<>();

    public FitnessApi(BaseMVVMActivity mainActivity) {
        this.activity = new WeakReference<>(mainActivity).get();
        this.fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .build();
    }

    public final void dispatchAction(FitActionRequestCode action) {
        if (FitActionRequestCode.READ_DATA == action) {
            if (!this.listeners.isEmpty()) {
                for (Map.Entry<String, FitnessInitListener> entry : listeners.entrySet()) {
                    entry.getValue().onReady();
                }
            }
        }

        if (FitActionRequestCode.SUBSCRIBE == action) {
            // A separate FitnessInitializer is created for each callback, so they share no state
            // except this FitnessApi.
            Fitness.getRecordingClient(activity, GoogleSignIn.getAccountForExtension(activity, fitnessOptions))
                    .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                    .addOnSuccessListener(new FitnessInitializer(this))
                    .addOnFailureListener(new FitnessInitializer(this));
        }
    }

    public final void checkPermissionsAndRun(FitActionRequestCode action) {
        if (GoogleSignIn.hasPermissions(GoogleSignIn.getAccountForExtension(activity, fitnessOptions), fitnessOptions)) {
            dispatchAction(action);
            return;
        }
        // When permission is missing, the action is not dispatched here or later by this class.
        // The grant result comes back to the activity under request code 1324.
        GoogleSignIn.requestPermissions(activity, 1324, GoogleSignIn.getAccountForExtension(activity, fitnessOptions), fitnessOptions);
    }
}
