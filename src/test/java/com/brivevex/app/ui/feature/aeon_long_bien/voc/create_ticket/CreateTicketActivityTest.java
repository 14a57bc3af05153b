package com.brivevex.app.ui.feature.aeon_long_bien.voc.create_ticket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.DetailVOCActivity;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Feedback tickets (job 8): a signed-in member fills in the new-ticket form and sends it; the
 * server keeps the ticket for this device with what was typed and the member's name, and the
 * ticket's chat opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTicketActivityTest {

    @Test
    public void aSentTicketIsKeptAndItsChatOpens() throws Exception {
        LifestyleJobs.signIn();
        SharedPreferencesUtil.getInstance().putString("devices_token", "voc-create-device");
        // the home screen keeps the signed-in member's name from the profile
        SharedPreferencesUtil.getInstance().putString("full_name", "Demo User");
        CreateTicketActivity screen = Robolectric.buildActivity(CreateTicketActivity.class).setup().get();

        screen.binding.layoutUserInfo.edtPhone.setText("0900000001");
        screen.binding.edtTitle.setText("Wet floor");
        screen.binding.edtContent.setText("Near the escalator on 2F");
        VoucherJobs.click(screen.binding.btnCreate);

        Intent chat = VoucherJobs.await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(DetailVOCActivity.class.getName(), chat.getComponent().getClassName());
        JsonArray mine = LifestyleJobs.call("GET", "api/tickets?fcm_token=voc-create-device&page=1", null, null)
                .getAsJsonObject("data").getAsJsonArray("data");
        JsonObject ticket = mine.get(0).getAsJsonObject();
        assertEquals(ticket.get("id").getAsInt(), chat.getIntExtra(DetailVOCActivity.TICKET_ID_PARAM, 0));
        assertEquals("Wet floor", ticket.get("title").getAsString());
        assertEquals("Near the escalator on 2F", ticket.get("message").getAsString());
        assertEquals("0900000001", ticket.get("mobile_phone").getAsString());
        assertEquals("Demo User", ticket.get("user_name").getAsString());
    }
}
