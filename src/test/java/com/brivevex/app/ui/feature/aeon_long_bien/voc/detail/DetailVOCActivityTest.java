/*
 * Each test builds its own chat with open(): it creates a ticket over HTTP, adds a reply from the
 * mall through the server's reply route, then walks home, the ticket list and a row tap to a
 * DetailVOCActivity with both messages loaded. The tests act on the screen's binding and poll the
 * server through ticket and messages. Those two wrap checked exceptions in IllegalStateException
 * so they can run inside VoucherJobs.await lambdas.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.customview.FinishChatVOCDilog;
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
import org.robolectric.shadows.ShadowDialog;

import standin.fcm.FcmHost;

/**
 * Feedback tickets: the ticket's chat shows what was said so far; a message the member
 * types reaches the ticket, and finishing the chat closes the ticket on the server and takes the
 * input away.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailVOCActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aTypedMessageReachesTheTicket() throws Exception {
        DetailVOCActivity screen = open();
        // The same id open() checked against the list row.
        int id = screen.getIntent().getIntExtra(DetailVOCActivity.TICKET_ID_PARAM, 0);

        screen.binding.edtMessage.setText("It works again, thanks");
        VoucherJobs.click(screen.binding.tvSend);

        // The chat already holds the opening message and the mall's reply, so the typed one is the
        // third; returning null keeps the wait going, and the array is returned once its size
        // reaches 3.
        JsonArray chat = VoucherJobs.await(() -> {
            JsonArray m = messages(id);
            return m.size() == 3 ? m : null;
        });
        JsonObject last = chat.get(2).getAsJsonObject();
        assertEquals("It works again, thanks", last.get("content").getAsString());
        assertEquals(2, last.get("type").getAsInt());
    }

    @Test
    public void finishingTheChatClosesTheTicket() throws Exception {
        DetailVOCActivity screen = open();
        int id = screen.getIntent().getIntExtra(DetailVOCActivity.TICKET_ID_PARAM, 0);

        // Finishing asks for confirmation first; the dialog is taken as the latest one shown, so a
        // different dialog shown in between would fail the cast.
        VoucherJobs.click(screen.binding.tvFinishChat);
        FinishChatVOCDilog confirm = (FinishChatVOCDilog) ShadowDialog.getLatestDialog();
        VoucherJobs.click(confirm.binding.btnConfirm);

        // Boxing the status as Integer lets null mean "not yet" while await polls, and lets the
        // returned value be compared to 2.
        assertEquals(Integer.valueOf(2), VoucherJobs.await(() -> {
            int status = ticket(id).get("status").getAsInt();
            return status == 2 ? status : null;
        }));
        // Checked only after the server reports the new status.
        assertEquals(View.GONE, screen.binding.layoutInput.getVisibility());
    }

    /**
     * Signs in, sends a ticket from this device with the member's message and gets one answer from
     * the mall, then taps home's feedback button and the ticket's row (the newest, first): the chat
     * it opens, once it shows both messages.
     */
    private static DetailVOCActivity open() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        // Sent without an access token; the device's push token is what ties the ticket to this
        // phone.
        int id = LifestyleJobs.call("POST", "api/tickets", "user_name=Demo+User&mobile_phone=0900000001&title=Lift+out+of+order"
                + "&message=The+lift+stops&fcm_token=" + FcmHost.token(RuntimeEnvironment.getApplication()), null)
                .getAsJsonObject("data").get("id").getAsInt();
        // Added before the list opens, so the chat has two messages when it first loads.
        LifestyleJobs.call("POST", "__standin/tickets/" + id + "/reply", "content=We+are+on+it", null);
        LifestyleJobs.tapFloating(home, "voc");
        HomeVOCActivity tickets = HomeJobs.keep(Robolectric.buildActivity(HomeVOCActivity.class, HomeJobs.started(home, HomeVOCActivity.class.getName()))).setup().get();
        // The row tap needs at least one loaded row; row 0 is taken as the newest, and the id
        // check below fails if it is not the ticket just posted.
        VoucherJobs.await(() -> tickets.binding.rvTickets.getAdapter().getItemCount() > 0);
        LifestyleJobs.tapRow(tickets.binding.rvTickets, 0);
        Intent chat = HomeJobs.started(tickets, DetailVOCActivity.class.getName());
        assertEquals(id, chat.getIntExtra(DetailVOCActivity.TICKET_ID_PARAM, 0));
        DetailVOCActivity screen = HomeJobs.keep(Robolectric.buildActivity(DetailVOCActivity.class, chat)).setup().get();
        // Index 0 is the member's opening message and index 1 the reply.
        VoucherJobs.await(() -> screen.viewModel.messages.size() == 2);
        assertEquals("We are on it", screen.viewModel.messages.get(1).getText());
        return screen;
    }

    /**
     * Checked failures from the call are rethrown unchecked so this can run inside an await
     * lambda.
     */
    private static JsonObject ticket(int id) {
        try {
            return LifestyleJobs.call("GET", "api/tickets/" + id, null, null).getAsJsonObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * First page of up to ten messages, enough for the three a test ever reaches.
     */
    private static JsonArray messages(int id) {
        try {
            return LifestyleJobs.call("GET", "api/tickets/" + id + "/messages?page=1&per_page=10", null, null)
                    .getAsJsonObject("data").getAsJsonArray("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
