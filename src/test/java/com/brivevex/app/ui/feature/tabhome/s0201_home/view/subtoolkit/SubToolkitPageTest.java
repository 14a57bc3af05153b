package com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;
import com.brivevex.app.ui.feature.tabstores.listservices.view.ServiceDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import standin.StandIn;

/**
 * Sub-toolkit page (job 2): a group of services shows one key per service under the mall's
 * banners, and a service key opens that service's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SubToolkitPageTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void theGroupsServicesAndBannersShowAndAServiceOpens() throws Exception {
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        ToolkitConfigObj babyRoom = new ToolkitConfigObj("service_31", "https://media.shop.example/s31.png", 1);
        babyRoom.setId(31);
        ToolkitConfigObj lockers = new ToolkitConfigObj("service_32", "https://media.shop.example/s32.png", 1);
        lockers.setId(32);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SubToolkitFragment fragment = SubToolkitFragment.Companion.newInstance("Services", new ArrayList<>(Arrays.asList(babyRoom, lockers)));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView keys = fragment.requireView().findViewById(R.id.rvGame);
        assertEquals(2, keys.getAdapter().getItemCount());
        ViewPager2 banners = fragment.requireView().findViewById(R.id.viewPager);
        long deadline = System.currentTimeMillis() + 15_000;
        while (banners.getAdapter() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, banners.getAdapter().getItemCount());

        keys.measure(0, 0);
        keys.layout(0, 0, 1080, 1200);
        keys.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
