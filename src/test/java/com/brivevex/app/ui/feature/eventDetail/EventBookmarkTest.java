/*
 * Drives the app end to end under Robolectric. A new account signs in at mall option 4, the home
 * tab's event key opens the event list, and the row titled "Kids drawing contest" opens its detail
 * screen. Two taps on the bookmark then toggle the saved state. Each toggle is checked twice: by
 * the bookmark icon's drawable resource, and by asking the bookmark service directly how many
 * events the account has saved, which goes from 1 to 0.
 */
package com.brivevex.app.ui.feature.eventDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.ui.event.EventCommonFragment;
import com.brivevex.app.ui.event.service.BookmarkService;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.view.EventFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Mall events with bookmarks: in Long Bien an event of the mall's list opens its detail,
 * which shows the event, and its bookmark button saves the event on the server for the signed-in customer; a
 * second tap removes it again.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBookmarkTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /**
     * Calls the bookmark service synchronously for page 1, ten items, in English, and returns the
     * size of that one page, so the counts asserted below hold only while the account has at most
     * ten saved events.
     */
    private static int savedEvents() throws Exception {
        return RetrofitClient.getRetrofit().create(BookmarkService.class).getListBookmark(1, 10, "en")
                .execute().body().getData().getListEven().size();
    }

    @Test
    public void theBookmarkButtonSavesAndRemovesTheEvent() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        HomeActivity activity = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 4); // Long Bien, whose events have the bookmark
        HomeFragment home = HomeJobs.homeTab(activity);
        HomeJobs.tapKey(home, "event");
        EventFragment events = HomeJobs.page(home, EventFragment.class);
        // The event list sits in a child fragment that attaches later, so the wait retries until
        // some EventCommonFragment has a view and then hands back its RecyclerView.
        RecyclerView list = VoucherJobs.await(() -> events.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EventCommonFragment && f.getView() != null).findFirst()
                .map(f -> (RecyclerView) f.requireView().findViewById(R.id.recyclerView)).orElse(null));
        VoucherJobs.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Scans the rows from the top until one of them contains the title, so that event has to
        // be somewhere in the list.
        int row = 0;
        while (!HomeJobs.texts(VoucherJobs.row(list, row)).contains("Kids drawing contest")) row++;
        VoucherJobs.click(VoucherJobs.row(list, row).findViewById(R.id.eventItemBackground));
        // The click only records the intent the home activity started; the detail activity is
        // built here from that intent and set up.
        EventDetailActivity detail = HomeJobs.keep(Robolectric.buildActivity(EventDetailActivity.class,
                HomeJobs.started(activity, EventDetailActivity.class.getName()))).setup().get();
        TextView title = detail.findViewById(R.id.tvEventTitle);
        VoucherJobs.await(() -> title.getText().length() > 0);
        assertEquals("Kids drawing contest", title.getText().toString());

        VoucherJobs.click(detail.findViewById(R.id.imbBookmark));
        // Waiting for the icon to change first gives the save request time to finish before the
        // count is read from the server.
        VoucherJobs.await(() -> shadowOf(detail.imbBookmark.getDrawable()).getCreatedFromResId() == R.drawable.save_bookmark);
        assertEquals(1, savedEvents());

        VoucherJobs.click(detail.findViewById(R.id.imbBookmark));
        VoucherJobs.await(() -> shadowOf(detail.imbBookmark.getDrawable()).getCreatedFromResId() == R.drawable.not_save_bookmark);
        assertEquals(0, savedEvents());
    }
}
