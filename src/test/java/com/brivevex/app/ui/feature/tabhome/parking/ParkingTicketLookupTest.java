package com.brivevex.app.ui.feature.tabhome.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import standin.StandIn;

/**
 * Find my car (job 6): the ticket typed in the parking screen's lookup dialog goes to
 * api/parking/ticket/{code}, and the answer opens the "show the way" dialog with the car's place,
 * or says the ticket is unknown.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingTicketLookupTest {

    private ActivityController<AppCompatActivity> hostController;

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    /** Closes the host, as leaving the screen does: its map stops hearing the map's bus. */
    @After
    public void closeHost() {
        if (hostController != null) hostController.pause().stop().destroy();
    }

    @Test
    public void aKnownTicketTellsWhereTheCarStands() throws Exception {
        SharedPreferencesUtil.getInstance().putString("selected_mall",
                "{\"id\":20,\"web_url\":\"central.malls.example\"}");
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = hostController.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ParkingHomeFragment()).commitNow();

        // The screen ignores taps within 500 ms of the clock's start (its double-tap guard).
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        host.findViewById(R.id.btnParkingTicketLookup).performClick();
        TicketLookupDialog lookup = (TicketLookupDialog) ShadowDialog.getLatestDialog();
        lookup.binding.etTicketCode.setText("PK0001");
        lookup.binding.tvTitle.performClick();

        // The answer's dialog shows; the loading dialog may come and go after it.
        DirectPlaceForTicketDialog shown = VoucherJobs.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DirectPlaceForTicketDialog && d.isShowing()) return (DirectPlaceForTicketDialog) d;
            return null;
        });
        String text = shown.binding.textView2.getText().toString();
        assertTrue(text, text.contains("PK0001") && text.contains("B1 - Zone A - Slot 12"));
    }

    @Test
    public void anUnknownTicketIsReported() throws Exception {
        ParkingHomeViewModel viewModel = new ParkingHomeViewModel();
        viewModel.getParkingDetail("NO-SUCH-TICKET");

        LiveData<?> message = viewModel.messageEvent;
        VoucherJobs.await(() -> message.getValue() != null);
        assertEquals(R.string.can_not_get_ticket, message.getValue());
    }
}
