package com.brivevex.app.ui.feature.bustracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.brivevex.app.HomeJobs;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Bus tracking: the home grid's bus key of Ha Dong Mall (whose buses the bus server runs)
 * opens the bus map, which, with no route chosen yet, asks for the route and offers every active
 * stop of the mall's bus routes once, in route order.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    static final int HA_DONG = 5; // the mall's row in the picker

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /**
     * On a device that lets the app locate it (permission granted, GPS on), signs the demo member
     * in at Ha Dong Mall, taps the home grid's bus key and gives the route choice the map asks.
     */
    static RouteSelectionDialog openRouteChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeJobs.openKey(HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", HA_DONG)), "bus_tracking", MapsActivity.class);
        return VoucherJobs.await(() -> ShadowDialog.getLatestDialog() instanceof RouteSelectionDialog
                ? (RouteSelectionDialog) ShadowDialog.getLatestDialog() : null);
    }

    @Test
    public void theRouteChoiceOffersTheBusStops() throws Exception {
        RouteSelectionDialog choice = openRouteChoice();

        Set<String> stops = new LinkedHashSet<>();
        for (JsonElement route : LifestyleJobs.call("GET", "api/bus_tracking/points?mall_id=6", null, null).getAsJsonArray("data")) {
            for (JsonElement p : route.getAsJsonObject().getAsJsonArray("points")) {
                JsonObject point = p.getAsJsonObject();
                if (point.get("status").getAsInt() != 0) stops.add(point.get("name").getAsString());
            }
        }
        List<String> offered = new ArrayList<>();
        for (Object stop : choice.startAdapter.items) offered.add(((RoutePoint) stop).getName());
        assertEquals(new ArrayList<>(stops), offered);
    }
}
