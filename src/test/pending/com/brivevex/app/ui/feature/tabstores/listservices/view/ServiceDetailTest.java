package com.brivevex.app.ui.feature.tabstores.listservices.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.brivevex.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Mall service detail (job 4): the service picked in the list is loaded from the mall web server
 * when its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void theChosenServiceIsShown() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceDetailActivity.startServiceDetailActivity(list, 31);
        ServiceDetailActivity activity = Robolectric.buildActivity(ServiceDetailActivity.class).setup().get();

        TextView name = activity.findViewById(R.id.tvServiceName);
        long deadline = System.currentTimeMillis() + 15_000;
        while (name.getText().length() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Baby room", name.getText().toString());
    }
}
