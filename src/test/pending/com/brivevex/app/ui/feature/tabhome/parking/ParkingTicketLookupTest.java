package com.brivevex.app.ui.feature.tabhome.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.brivevex.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Find my car (job 6): the ticket typed in the lookup dialog goes to api/parking/ticket/{code}
 * through ParkingHomeViewModel, and the answer opens the "show the way" dialog or says the ticket
 * is unknown.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingTicketLookupTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    private static Object await(LiveData<?> data) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (data.getValue() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    @Test
    public void aKnownTicketTellsWhereTheCarStands() throws Exception {
        ParkingHomeViewModel viewModel = new ParkingHomeViewModel();
        viewModel.getParkingDetail("PK0001");

        ParkingHomeActionState.ShowDialogDirectPlace place =
                (ParkingHomeActionState.ShowDialogDirectPlace) await(viewModel.getActionEvents());
        assertNotNull(place);
        assertEquals("PK0001", place.deviceLocation);
        assertEquals("P-B1-A12", place.ticket.getId());
        assertEquals("B1 - Zone A - Slot 12", place.ticket.getName());
    }

    @Test
    public void anUnknownTicketIsReported() throws Exception {
        ParkingHomeViewModel viewModel = new ParkingHomeViewModel();
        viewModel.getParkingDetail("NO-SUCH-TICKET");

        assertEquals(R.string.can_not_get_ticket, await(viewModel.messageEvent));
    }
}
