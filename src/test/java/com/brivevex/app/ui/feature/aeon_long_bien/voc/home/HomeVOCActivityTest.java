package com.brivevex.app.ui.feature.aeon_long_bien.voc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.fcm.FcmHost;

/**
 * Feedback tickets: the home screen's feedback button opens the ticket list, which shows
 * the tickets sent from this device: the server keeps them by the push token that the device's
 * push host hands the app.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeVOCActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theDevicesTicketIsListed() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        String device = FcmHost.token(RuntimeEnvironment.getApplication());
        int id = LifestyleJobs.call("POST", "api/tickets",
                "user_name=Demo+User&mobile_phone=0900000001&title=Lift+out+of+order&message=The+lift+stops&fcm_token=" + device,
                VoucherJobs.login("demo@shop.example", "Demo@1234").get("access_token").getAsString()).getAsJsonObject("data").get("id").getAsInt();

        HomeVOCActivity screen = open(home);
        TicketVOCAdapter list = (TicketVOCAdapter) screen.binding.rvTickets.getAdapter();

        // The newest ticket first: the one just sent, whose row shows its title.
        VocTicket ticket = VoucherJobs.await(() -> list.getItemCount() > 0 ? list.tickets.get(0) : null);
        assertEquals(id, ticket.getId());
        assertEquals("Lift out of order", ticket.getTitle());
        assertEquals("Lift out of order", ((TextView) LifestyleJobs.row(screen.binding.rvTickets, 0).findViewById(R.id.tvTitle)).getText().toString());

        // Another member signed in on this phone is not listed the first member's ticket.
        HomeVOCActivity other = open(HomeJobs.openHome("friend@shop.example", "Friend@1234", 0));
        for (VocTicket t : VoucherJobs.await(other.viewModel.tickets::getValue)) assertNotEquals(id, t.getId());
    }

    /** Taps home's feedback button: the ticket list it opens. */
    private static HomeVOCActivity open(HomeActivity home) throws Exception {
        LifestyleJobs.tapFloating(home, "voc");
        return HomeJobs.keep(Robolectric.buildActivity(HomeVOCActivity.class, HomeJobs.started(home, HomeVOCActivity.class.getName()))).setup().get();
    }
}
