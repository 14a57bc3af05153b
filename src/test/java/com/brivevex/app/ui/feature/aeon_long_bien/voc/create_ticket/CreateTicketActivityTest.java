/*
 * Drives the ticket flow through real activities built by Robolectric and checks the outcome on
 * the server through LifestyleJobs.call rather than in the UI. The list, the form and the chat are
 * each built from the Intent the previous screen started, found with HomeJobs.started. The access
 * token from VoucherJobs.login and the push token from FcmHost tie the direct server calls to the
 * same member and device the app uses.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.create_ticket;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.DetailVOCActivity;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.home.HomeVOCActivity;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.fcm.FcmHost;

/**
 * Feedback tickets: from the ticket list that the home screen's feedback button opens, a
 * signed-in member fills in the new-ticket form and sends it; the server keeps the ticket for this
 * device's push token with what was typed and the member's name, and the ticket's chat opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTicketActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aSentTicketIsKeptAndItsChatOpens() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        // The member has sent more tickets from this phone than the list shows at once.
        String device = FcmHost.token(RuntimeEnvironment.getApplication());
        // A separate login gives an access token for the direct server calls below.
        String member = VoucherJobs.login("demo@shop.example", "Demo@1234").get("access_token").getAsString();
        // Twelve tickets, the count the wait below requires the adapter to hold before the form
        // opens.
        for (int i = 0; i < 12; i++) {
            LifestyleJobs.call("POST", "api/tickets", "user_name=Demo+User&mobile_phone=0900000001&title=Earlier&message=Noted&fcm_token=" + device, member);
        }
        LifestyleJobs.tapFloating(home, "voc");
        HomeVOCActivity tickets = HomeJobs.keep(Robolectric.buildActivity(HomeVOCActivity.class, HomeJobs.started(home, HomeVOCActivity.class.getName()))).setup().get();
        // The form is opened only after the view model holds a non-empty device token and the
        // adapter has at least the twelve tickets sent above.
        VoucherJobs.await(() -> tickets.viewModel.devicesToken != null && !tickets.viewModel.devicesToken.isEmpty()
                && tickets.binding.rvTickets.getAdapter() != null && tickets.binding.rvTickets.getAdapter().getItemCount() >= 12);
        VoucherJobs.click(tickets.binding.fabCreateTicket);
        CreateTicketActivity screen = HomeJobs.keep(Robolectric.buildActivity(CreateTicketActivity.class,
                HomeJobs.started(tickets, CreateTicketActivity.class.getName()))).setup().get();

        // No name field is set here; only phone, title and content are typed.
        screen.binding.layoutUserInfo.edtPhone.setText("0900000001");
        screen.binding.edtTitle.setText("Wet floor");
        screen.binding.edtContent.setText("Near the escalator on 2F");
        VoucherJobs.click(screen.binding.btnCreate);

        // Sending starts the chat; its Intent must carry the new ticket's id.
        Intent chat = HomeJobs.started(screen, DetailVOCActivity.class.getName());
        // Row 0 of page one is taken as the ticket just sent, which relies on the server returning
        // this device's tickets newest first, ahead of the twelve older ones.
        JsonArray mine = LifestyleJobs.call("GET", "api/tickets?fcm_token=" + device + "&page=1", null, member) // the member's own
                .getAsJsonObject("data").getAsJsonArray("data");
        JsonObject ticket = mine.get(0).getAsJsonObject();
        assertEquals(ticket.get("id").getAsInt(), chat.getIntExtra(DetailVOCActivity.TICKET_ID_PARAM, 0));
        assertEquals("Wet floor", ticket.get("title").getAsString());
        assertEquals("Near the escalator on 2F", ticket.get("message").getAsString());
        assertEquals("0900000001", ticket.get("mobile_phone").getAsString());
        assertEquals("Demo User", ticket.get("user_name").getAsString());
    }
}
