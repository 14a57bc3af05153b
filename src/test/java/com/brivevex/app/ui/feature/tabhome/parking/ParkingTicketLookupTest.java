package com.brivevex.app.ui.feature.tabhome.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Find my car: the ticket typed in the parking screen's lookup dialog goes to
 * api/parking/ticket/{code}, and the answer opens the "show the way" dialog with the car's place,
 * or says the ticket is unknown.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingTicketLookupTest {

    /** Leaves the home screen, as the user does: its map stops hearing the map's bus. */
    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** In Long Bien the smart-parking key opens the parking screen; its lookup dialog looks up the ticket. */
    private static void lookUp(String ticket) throws Exception {
        HomeFragment home = HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 4));
        HomeJobs.tapKey(home, "smart_parking");
        ParkingHomeFragment parking = HomeJobs.page(home, ParkingHomeFragment.class);
        VoucherJobs.click(parking.requireView().findViewById(R.id.btnParkingTicketLookup));
        // A loading dialog may show after it.
        TicketLookupDialog lookup = showing(TicketLookupDialog.class);
        lookup.binding.etTicketCode.setText(ticket);
        VoucherJobs.click(lookup.binding.tvTitle);
    }

    /** Waits for a dialog of the type among those shown that still shows. */
    private static <D extends Dialog> D showing(Class<D> type) throws InterruptedException {
        return VoucherJobs.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
            return null;
        });
    }

    @Test
    public void aKnownTicketTellsWhereTheCarStands() throws Exception {
        lookUp("PK0001");
        // The answer's dialog shows; the loading dialog may come and go after it.
        DirectPlaceForTicketDialog shown = showing(DirectPlaceForTicketDialog.class);
        String text = shown.binding.textView2.getText().toString();
        assertTrue(text, text.contains("PK0001") && text.contains("B1 - Zone A - Slot 12"));
    }

    @Test
    public void anUnknownTicketIsReported() throws Exception {
        ShadowToast.reset();
        lookUp("NO-SUCH-TICKET");
        String told = VoucherJobs.await(() -> ShadowToast.getTextOfLatestToast());
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.can_not_get_ticket), told);
    }
}
