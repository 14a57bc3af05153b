package com.brivevex.app.ui.feature.tabstores.liststores.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/**
 * Store detail (job 2): opened with a store id and no cached list, the screen loads the mall's
 * stores, shows the store and then its offers from the mall web server.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void aStoreShowsItsNameFloorAndOffers() throws Exception {
        SharedPreferencesUtil.getInstance().putString("selected_mall",
                "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra(StoreDetailActivity.PARAM_STORE_ID, 11);
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();

        View offers = activity.findViewById(R.id.offer_Layout);
        long deadline = System.currentTimeMillis() + 15_000;
        while (offers.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Blue Jeans Co.", ((TextView) activity.findViewById(R.id.tvStoreName)).getText().toString());
        assertEquals(activity.getString(R.string.ffloor), ((TextView) activity.findViewById(R.id.tvStoreLocation)).getText().toString());
        assertEquals(View.VISIBLE, offers.getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvOffers)).getAdapter().getItemCount());
    }
}
