/*
 * Walks the report form in through the home grid's services group, the service list and the form
 * itself, then reads the server's stored reports to check what was sent. The form is built from
 * the intent home recorded. The category list, the time pickers and the date picker are driven in
 * place through Robolectric shadows. Two sends are refused on purpose before the valid one, so the
 * stored reports are expected to carry only the valid phone.
 */
package com.brivevex.app.ui.feature.tabmore.lost_and_found.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit.SubToolkitFragment;
import com.brivevex.app.ui.feature.tabstores.listservices.view.ServiceFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The lost-and-found report: from the mall's services page a signed-in user opens the
 * form, picks a category the server lists, the times and the date, and sends the report, which
 * the server keeps for the mall; a form with no category is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LostAndFoundActivityTest {
    /** Leaves the home screen and ends the calls it left in flight, so their answers do not reach the next test. */
    @org.junit.After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }


    @Test
    public void reportFromServicesPageReachesServer() throws Exception {
        HomeActivity home = HomeJobs.openHome("friend@shop.example", "Friend@1234", 1);
        HomeFragment page = HomeJobs.homeTab(home);
        // Services group, then its services key.
        HomeJobs.tapKey(page, "service");
        RecyclerView keys = HomeJobs.page(page, SubToolkitFragment.class).requireView().findViewById(R.id.rvGame);
        // Key 1 is the services key; key 0 of this group is facility booking.
        VoucherJobs.click(VoucherJobs.row(keys, 1));
        RecyclerView rows = HomeJobs.page(page, ServiceFragment.class).requireView().findViewById(R.id.rvService);
        // Scans the service rows for the one named "Lost and found" and hands back its background
        // view, the part that takes the click; returning null keeps the wait going while rows
        // still load.
        View row = VoucherJobs.await(() -> {
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                View r = VoucherJobs.row(rows, i);
                if ("Lost and found".contentEquals(((TextView) r.findViewById(R.id.tvServiceNameItem)).getText())) return r.findViewById(R.id.serviceItemBackground);
            }
            return null;
        });
        VoucherJobs.click(row);
        Intent open = HomeJobs.started(home, LostAndFoundActivity.class.getName());
        LostAndFoundActivity form = HomeJobs.keep(Robolectric.buildActivity(LostAndFoundActivity.class, open)).setup().get();
        // The category dialog lists what the server sent, so all three categories must be loaded
        // before anything is tapped.
        VoucherJobs.await(() -> LostAndFoundActivity.getList(form).size() == 3);

        ((EditText) form.findViewById(R.id.etLostFoundItems)).setText("Black wallet");
        ((EditText) form.findViewById(R.id.etLostFoundPhone)).setText("0907654321");
        ((EditText) form.findViewById(R.id.etLostFoundMessage)).setText("Lost near the food court");
        VoucherJobs.click(form.findViewById(R.id.btnLostFoundSend));
        // With no category picked, the send stops at the form and shows the category error.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvErrorCategory).getVisibility());

        VoucherJobs.click(form.findViewById(R.id.tvLostFoundCategory));
        AlertDialog categories = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(categories).clickOnItem(0);
        pickTime(form, R.id.tvLostFoundStartTime, 0, 5);
        pickTime(form, R.id.tvLostFoundEndTime, 0, 10);
        VoucherJobs.click(form.findViewById(R.id.tvLostFoundDate));
        android.app.Fragment picker = VoucherJobs.await(() -> form.getFragmentManager().findFragmentByTag(""));
        // The picker opens on today; its second button takes the date.
        VoucherJobs.click(((ViewGroup) ((ViewGroup) picker.getView()).getChildAt(1)).getChildAt(1));
        // Only the length is checked because the picker opens on today, so the exact date differs
        // from run to run.
        assertEquals(10, ((TextView) form.findViewById(R.id.tvLostFoundDate)).getText().length());
        // A phone that is not a number shows its error and is not sent.
        ((EditText) form.findViewById(R.id.etLostFoundPhone)).setText("call me");
        VoucherJobs.click(form.findViewById(R.id.btnLostFoundSend));
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvErrorPhone).getVisibility());
        ((EditText) form.findViewById(R.id.etLostFoundPhone)).setText("0907654321");
        VoucherJobs.click(form.findViewById(R.id.btnLostFoundSend));

        JsonArray reports = VoucherJobs.await(() -> {
            try {
                // Checked exceptions from the call are rethrown unchecked because the lambda
                // cannot throw them; an empty array maps to null so the wait continues.
                JsonArray all = VoucherJobs.call("GET", "__standin/lost-found", null, null).getAsJsonArray("data");
                return all.size() > 0 ? all : null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The last entry is taken as the newest report.
        JsonObject report = reports.get(reports.size() - 1).getAsJsonObject();
        // Every stored report must carry the numeric phone, which shows that the send with the
        // word phone never reached the server.
        for (int i = 0; i < reports.size(); i++) {
            assertEquals("0907654321", reports.get(i).getAsJsonObject().get("phone").getAsString());
        }
        // The mall opened at position 1 is stored with id 2.
        assertEquals(2, report.get("mall_id").getAsInt());
        // The form asks for the categories in the saved language, Vietnamese when none is saved.
        assertEquals("Ví", report.get("category").getAsString());
        assertEquals("Black wallet", report.get("item").getAsString());
        // pickTime with hour 0 and minute 5 was sent as a two-digit hour and minute, 00:05.
        assertEquals("00:05", report.get("time_from").getAsString());
        // The valid send leaves a dialog showing on the form.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens the time picker behind the given field, sets the hour and minute, confirms with the
     * positive button, and idles the main looper so the picked time reaches the field before the
     * next step.
     */
    private static void pickTime(LostAndFoundActivity form, int field, int hour, int minute) {
        VoucherJobs.click(form.findViewById(field));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        VoucherJobs.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
