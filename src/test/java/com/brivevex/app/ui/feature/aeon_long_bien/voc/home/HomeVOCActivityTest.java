package com.brivevex.app.ui.feature.aeon_long_bien.voc.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Feedback tickets (job 8): the ticket list shows the tickets sent from this device, which the
 * server keeps by the device's push token.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeVOCActivityTest {

    @Test
    public void theDevicesTicketIsListed() throws Exception {
        LifestyleJobs.signIn();
        String device = "voc-test-device";
        SharedPreferencesUtil.getInstance().putString("devices_token", device);
        LifestyleJobs.call("POST", "api/tickets",
                "user_name=Demo+User&mobile_phone=0900000001&title=Lift+out+of+order&message=The+lift+stops&fcm_token=" + device, null);

        HomeVOCActivity screen = Robolectric.buildActivity(HomeVOCActivity.class).setup().get();
        TicketVOCAdapter list = (TicketVOCAdapter) screen.binding.rvTickets.getAdapter();

        VocTicket ticket = VoucherJobs.await(() -> list.getItemCount() == 1 ? list.tickets.get(0) : null);
        assertEquals("Lift out of order", ticket.getTitle());
        // The row shows the title on its title line.
        screen.binding.rvTickets.measure(0, 0);
        screen.binding.rvTickets.layout(0, 0, 1080, 1920);
        View row = screen.binding.rvTickets.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lift out of order", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
    }
}
