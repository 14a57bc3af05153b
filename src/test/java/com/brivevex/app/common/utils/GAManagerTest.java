package com.brivevex.app.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.lifeStype.health.introduce.IntroduceBmiActivity;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Analytics: a screen's GAManager event reaches Firebase Analytics (the served measurement SDK,
 * run in the app with the components the manifest declares for it) with its id and name.
 * Firebase Analytics keeps its measurement service in statics for the process: started by an
 * earlier test of the JVM without the install-time permissions, it never logs again, so this test
 * starts it anew with its own Application, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public class GAManagerTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void screenEventReachesFirebaseAnalytics() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted at install on a device.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        newProcess(FirebaseAnalytics.class, AppMeasurement.class, AppMeasurementDynamiteService.class);
        List<Bundle> logged = new CopyOnWriteArrayList<>();
        AppMeasurement.getInstance(app).registerOnMeasurementEventListener((origin, name, params, at) -> {
            if ("app".equals(origin) && "Screen_Introduce_Bmi".equals(name)) logged.add(params);
        });

        HomeJobs.openKey(HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0)), "bmi", IntroduceBmiActivity.class);

        VoucherJobs.await(() -> !logged.isEmpty());
        assertEquals(1, logged.size());
        assertEquals("sc_introduce_bmi", logged.get(0).getString("item_id"));
        assertNotNull(logged.get(0).getString("content_type"));
    }

    /** Drops the process-wide instances of these classes and of the types they hold. */
    private static void newProcess(Class<?>... owners) throws Exception {
        for (Class<?> owner : owners) {
            clearInstance(owner);
            for (Field f : owner.getDeclaredFields()) clearInstance(f.getType());
        }
    }

    private static void clearInstance(Class<?> type) throws Exception {
        for (Field f : type.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == type) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }
}
