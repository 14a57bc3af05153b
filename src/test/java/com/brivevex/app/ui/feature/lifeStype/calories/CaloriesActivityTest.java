package com.brivevex.app.ui.feature.lifeStype.calories;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.stepGuide.StepGuideActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.android.gms.fitness.HistoryClient;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Steps and calories: from the home grid's steps key, the member goes through the step
 * guide to the calories screen, which reads the steps the device counted today and keeps them as
 * the member's steps of the day on the lifestyle server.
 */
@RunWith(RobolectricTestRunner.class)
public class CaloriesActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void todaysStepsReachTheServer() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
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

        StepGuideActivity guide = HomeJobs.openKey(HomeJobs.homeTab(home), "lifestyle_step", StepGuideActivity.class);
        for (int step = 1; step <= 3; step++) VoucherJobs.click(guide.binding.btnContinue); // the guide's three pages
        CaloriesActivity screen = HomeJobs.keep(Robolectric.buildActivity(CaloriesActivity.class,
                HomeJobs.started(guide, CaloriesActivity.class.getName()))).setup().get();
        // the member grants the Google Fit access the screen asks for
        Intent ask = VoucherJobs.await(() -> shadowOf(screen).getNextStartedActivity());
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
