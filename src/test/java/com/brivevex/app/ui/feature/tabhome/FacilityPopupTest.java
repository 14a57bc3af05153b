package com.brivevex.app.ui.feature.tabhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Facility booking (job 10): the tap on a booking push opens the home screen with the push's
 * action, which shows the booking's notice over it; OK closes the notice's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FacilityPopupTest {

    @Test
    public void aBookingPushShowsItsNotice() throws Exception {
        VoucherJobs.signInDemo();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .setAction("ACTION_FACILITY_SHOW_POPUP")
                .putExtra("body", "Court 2 is booked for 18:00.")
                .putExtra("type", "facility_booking_success");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, push).setup().get();
        Intent popup = VoucherJobs.await(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            while (next != null && (next.getComponent() == null
                    || !FacilityActivity.class.getName().equals(next.getComponent().getClassName()))) {
                next = shadowOf(home).getNextStartedActivity();
            }
            return next;
        });

        FacilityActivity notice = Robolectric.buildActivity(FacilityActivity.class, popup).setup().get();
        DialogFragment shown = (DialogFragment) notice.getSupportFragmentManager().findFragmentByTag("FacilityDialog");
        Dialog dialog = shown.requireDialog();
        assertEquals(notice.getString(R.string.facility_get_success), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Court 2 is booked for 18:00.", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());

        dialog.findViewById(R.id.buttonOK).performClick();
        assertTrue(notice.isFinishing());
        // The home screen's loads end here: an answer arriving after the test would run in the next one's set-up.
        VoucherJobs.settle();
    }
}
