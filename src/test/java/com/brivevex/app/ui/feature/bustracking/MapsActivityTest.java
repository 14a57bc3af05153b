package com.brivevex.app.ui.feature.bustracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.bustracking.dialog.RouteSelectionDialog;
import com.brivevex.app.ui.feature.bustracking.objects.RoutePoint;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Bus tracking (job 9): with no route chosen yet, the bus map asks for the route and offers every
 * active stop of the mall's bus routes once, in route order.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Test
    public void theRouteChoiceOffersTheBusStops() throws Exception {
        LifestyleJobs.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.getSharedPreferences("CURRENT_LANGUAGE", 0).edit().remove("BUS_TRACKING_CACHE").commit();
        Set<String> stops = new LinkedHashSet<>();
        for (JsonElement route : LifestyleJobs.call("GET", "api/bus_tracking/points?mall_id=6", null, null).getAsJsonArray("data")) {
            for (JsonElement p : route.getAsJsonObject().getAsJsonArray("points")) {
                JsonObject point = p.getAsJsonObject();
                if (point.get("status").getAsInt() != 0) stops.add(point.get("name").getAsString());
            }
        }

        Robolectric.buildActivity(MapsActivity.class).setup();

        RouteSelectionDialog choice = VoucherJobs.await(() -> ShadowDialog.getLatestDialog() instanceof RouteSelectionDialog
                ? (RouteSelectionDialog) ShadowDialog.getLatestDialog() : null);
        List<String> offered = new ArrayList<>();
        for (Object stop : choice.startAdapter.items) offered.add(((RoutePoint) stop).getName());
        assertEquals(new ArrayList<>(stops), offered);
    }
}
