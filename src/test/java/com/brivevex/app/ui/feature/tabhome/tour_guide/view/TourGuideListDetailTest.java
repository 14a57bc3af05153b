package com.brivevex.app.ui.feature.tabhome.tour_guide.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Tour guide (job 7): the mall's tour guides load and a guide opens its detail from the mall web server.
 */
@RunWith(RobolectricTestRunner.class)
public class TourGuideListDetailTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theMallsListShowsAndAnItemOpensItsDetail() throws Exception {
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TourGuideFragment fragment = new TourGuideFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.rvTourGuide);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() >= 1);

        fragment.recyclerViewListClicked(null, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TourGuideDetailActivity.class.getName(), next.getComponent().getClassName());
        TourGuideDetailActivity detail = Robolectric.buildActivity(TourGuideDetailActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.tvTourGuideTitle);
        await(() -> title.getText().length() > 0);
        assertEquals("A day at the mall", title.getText().toString());
    }
}
