/*
 * The first test reaches the route choice through MapsActivityTest.openRouteChoice and compares
 * the bus server's reminder records before and after confirming. The second logs in at Ha Dong,
 * closes home, delivers a bustracking push and builds the map from the tap's Intent. Stop rows are
 * chosen through tapRow, which opens a drop-down by touch before clicking a row's text. Records
 * are read through reminders(), which rethrows checked failures unchecked for use inside await
 * lambdas.
 */
package com.brivevex.app.ui.feature.bustracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.bustracking.custom.SpinnerAdapter;
import com.brivevex.app.ui.feature.bustracking.dialog.RemindDialog;
import com.brivevex.app.ui.feature.bustracking.dialog.RouteSelectionDialog;
import com.brivevex.app.ui.feature.bustracking.objects.RoutePoint;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * Bus tracking, reminders: on the bus map that home's bus key opens, the member picks a
 * stop and the route to ride and confirms; the bus server is asked to remind the member of that
 * route from that stop. The server's reminder push, in a mall that has bus tracking, opens the bus
 * map with the reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class BusReminderTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aConfirmedRouteIsSubscribedForReminders() throws Exception {
        RouteSelectionDialog choice = MapsActivityTest.openRouteChoice();
        // Counted before confirming; the new record is the first one past this count, so records
        // left by earlier tests don't matter.
        int before = reminders().size();

        // The first start stop is kept before its row is tapped, as the expected point_from.
        RoutePoint start = (RoutePoint) choice.startAdapter.items.get(0);
        tapRow(choice.startAdapter, 0);
        // Once a start is chosen, either the end fills in by itself or end choices appear; only in
        // the second case is the first end tapped.
        VoucherJobs.await(() -> choice.endLocationView.getText().length() > 0 || !choice.endAdapter.items.isEmpty());
        if (choice.endLocationView.getText().length() == 0) tapRow(choice.endAdapter, 0);
        // Read back from the dialog, however it was set; its route id is the route expected.
        RoutePoint end = choice.selectedEndPoint;
        VoucherJobs.click(choice.findViewById(R.id.btnOkChangeRouteDialog));

        // Returns the last record once the count has grown past the earlier one.
        JsonObject asked = VoucherJobs.await(() -> {
            JsonArray all = reminders();
            return all.size() > before ? all.get(all.size() - 1).getAsJsonObject() : null;
        });
        // Ids are compared as strings, so the record may hold them as numbers or as text.
        assertEquals(String.valueOf(end.getRouteId()), asked.get("route_id").getAsString());
        assertEquals(String.valueOf(start.getId()), asked.get("point_from").getAsString());
        assertEquals(String.valueOf(end.getId()), asked.get("point_to").getAsString());
    }

    @Test
    public void aReminderPushOpensTheBusMapWithTheReminder() throws Exception {
        // Opens home at the mall with bus tracking so the push is handled for that mall.
        HomeJobs.openHome("demo@shop.example", "Demo@1234", MapsActivityTest.HA_DONG);
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the map is built from the tap.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Closed before the push arrives.
        HomeJobs.closeHome(); // the app in the background
        HomeJobs.deliverPush("type", "bustracking", "title", "Your bus is coming", "body", "It reaches your stop in 5 minutes");

        Intent tap = HomeJobs.tapOf("Your bus is coming");
        assertEquals(MapsActivity.class.getName(), tap.getComponent().getClassName());
        // Built from the tap's own Intent, as a real tap would start it.
        HomeJobs.keep(Robolectric.buildActivity(MapsActivity.class, tap)).setup();

        // Searches all shown dialogs instead of the latest, since another dialog may be shown
        // after the reminder.
        RemindDialog reminder = VoucherJobs.await(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof RemindDialog) return (RemindDialog) d;
            return null;
        });
        assertFalse(reminder.isFinal);
        assertTrue(reminder.isShowing());
    }

    /** Opens a stop list's drop-down as a finger does and taps its row there. */
    private static void tapRow(SpinnerAdapter adapter, int position) {
        // The touch opens the drop-down; its list is read only afterwards.
        VoucherJobs.touch(adapter.view);
        RecyclerView list = adapter.view.dropDownList;
        View row = VoucherJobs.row(list, position);
        // Clicks the row's text view, found through its view holder, rather than the row itself.
        VoucherJobs.click(((SpinnerAdapter.ItemViewHolder) list.getChildViewHolder(row)).textView);
    }

    /**
     * Every reminder record the bus server holds, taken from its "data" array.
     */
    private static JsonArray reminders() {
        try {
            return LifestyleJobs.call("GET", "__standin/bus/reminders", null, null).getAsJsonArray("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
