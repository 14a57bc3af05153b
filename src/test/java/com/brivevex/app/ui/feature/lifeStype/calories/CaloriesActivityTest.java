package com.brivevex.app.ui.feature.lifeStype.calories;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.google.android.gms.fitness.HistoryClient;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Steps and calories (job 3): the steps the device counted today are read on the calories screen
 * and kept as the member's steps of the day on the lifestyle server.
 */
@RunWith(RobolectricTestRunner.class)
public class CaloriesActivityTest {

    @Test
    public void todaysStepsReachTheServer() throws Exception {
        String token = LifestyleJobs.signIn();
        // the stand-in keeps its state for the whole run: start the day from no steps
        LifestyleJobs.call("POST", "api/lifestyles/step-histories", "steps=0&calories=0", token);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // steps counted since midnight: the screen reads from the day's start to now
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        HistoryClient.clearSteps();
        HistoryClient.recordSteps(midnight.getTimeInMillis(), System.currentTimeMillis(), 4321);

        CaloriesActivity screen = Robolectric.buildActivity(CaloriesActivity.class).setup().get();
        // the member grants the Google Fit access the screen asks for
        Intent ask = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, new Intent());

        assertEquals(Integer.valueOf(4321), VoucherJobs.await(() -> {
            try {
                int steps = LifestyleJobs.call("GET", "api/lifestyles/step-histories/today", null, token)
                        .getAsJsonObject("data").get("steps").getAsInt();
                return steps > 0 ? steps : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}
