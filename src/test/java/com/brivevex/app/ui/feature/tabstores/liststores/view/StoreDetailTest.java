package com.brivevex.app.ui.feature.tabstores.liststores.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.AeonApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/**
 * Store detail (job 2): opened with a store id and no cached list, the screen loads the mall's
 * stores, shows the store and then its offers from the mall web server; its heart saves the store
 * among the signed-in customer's favourites on the server, and a second tap removes it.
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

    /** Whether the server keeps the store among the customer's favourites. */
    private static boolean favourite(String token, int storeId) {
        try {
            for (com.google.gson.JsonElement id : VoucherJobs.call("GET", "api/malls/central.malls.example/store", null, token)
                    .getAsJsonObject("data").getAsJsonArray("favourites")) {
                if (id.getAsInt() == storeId) return true;
            }
            return false;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theHeartSavesTheStoreAsAFavouriteAndRemovesIt() throws Exception {
        String token = VoucherJobs.signInNew().get("token").getAsString();
        // the main client carries the new session, as after the app's sign-in
        AeonApplication.cancelAllRequest();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra(StoreDetailActivity.PARAM_STORE_ID, 12);
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tvStoreName);
        VoucherJobs.await(() -> "Red Shoes".contentEquals(name.getText()));

        CompoundButton heart = activity.findViewById(R.id.btnFavorite);
        VoucherJobs.click(heart);
        assertTrue(heart.isChecked());
        VoucherJobs.await(() -> favourite(token, 12));
        assertTrue(favourite(token, 12));

        VoucherJobs.click(heart);
        assertFalse(heart.isChecked());
        VoucherJobs.await(() -> !favourite(token, 12));
        assertFalse(favourite(token, 12));
    }
}
