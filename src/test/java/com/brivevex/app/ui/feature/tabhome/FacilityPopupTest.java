/*
 * Follows a facility booking push that arrives while the app is closed. The demo user signs in,
 * home is closed and the main looper idles, and then a facility_booking_success push is delivered.
 * The push's tap intent builds HomeActivity, and the test builds FacilityActivity from the intent
 * that home started. The notice's title comes from a string resource, its content is the push
 * body, and OK finishes the notice's screen.
 */
package com.brivevex.app.ui.feature.tabhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;

import com.brivevex.app.VoucherJobs;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Facility booking: a booking push that comes while the app is closed is shown; its tap
 * opens the home screen, which shows the booking's notice over it; OK closes the notice's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FacilityPopupTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aBookingPushShowsItsNotice() throws Exception {
        HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        HomeJobs.closeHome(); // the user leaves the app
        // Lets main-thread work due within a second of closing run before the push is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeJobs.deliverPush("type", "facility_booking_success", "title", "Booking confirmed", "body", "Court 2 is booked for 18:00.");
        Intent tap = HomeJobs.tapOf("Booking confirmed");
        // Home is built from the push's tap intent, so it receives that notification's extras.
        ActivityController<HomeActivity> home = HomeJobs.keep(Robolectric.buildActivity(HomeActivity.class, tap)).setup();

        FacilityActivity notice = HomeJobs.keep(Robolectric.buildActivity(FacilityActivity.class,
                HomeJobs.started(home.get(), FacilityActivity.class.getName()))).setup().get();
        // The FacilityDialog fragment is expected to be attached already once setup returns.
        DialogFragment shown = (DialogFragment) notice.getSupportFragmentManager().findFragmentByTag("FacilityDialog");
        Dialog dialog = shown.requireDialog();
        assertEquals(notice.getString(R.string.facility_get_success), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Court 2 is booked for 18:00.", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());

        VoucherJobs.click(dialog.findViewById(R.id.buttonOK));
        assertTrue(notice.isFinishing());
    }
}
