package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news;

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
 * News (job 4): the news list of the selected mall loads and a news item opens its detail from the mall web server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListDetailTest {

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
        NewsFragment fragment = new NewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.rvNews);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() >= 2);

        fragment.recyclerViewListClicked(null, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        await(() -> title.getText().length() > 0);
        assertEquals("New food court opens", title.getText().toString());
    }
}
