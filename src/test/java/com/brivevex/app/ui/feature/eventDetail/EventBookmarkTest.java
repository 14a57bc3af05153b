package com.brivevex.app.ui.feature.eventDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.ui.event.service.BookmarkService;
import com.brivevex.app.VoucherJobs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/**
 * Mall events with bookmarks (job 5): the event detail shows the event, and its bookmark button
 * saves the event on the server for the signed-in customer; a second tap removes it again.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBookmarkTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    private static int savedEvents() throws Exception {
        return RetrofitClient.getRetrofit().create(BookmarkService.class).getListBookmark(1, 10, "en")
                .execute().body().getData().getListEven().size();
    }

    @Test
    public void theBookmarkButtonSavesAndRemovesTheEvent() throws Exception {
        VoucherJobs.signInDemo();
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":20,\"web_url\":\"central.malls.example\"}");
        // the mall web client starts anew with the chosen mall, as the mall choice does
        SharedPreferencesUtil.getInstance().putString("mall_url", "central.malls.example");
        com.brivevex.app.network.base.RetrofitClientWP.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class)
                .putExtra(EventDetailActivity.PARAM_EVENT_DETAIL_ID, 31);
        EventDetailActivity activity = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tvEventTitle);
        VoucherJobs.await(() -> title.getText().length() > 0);
        assertEquals("Christmas concert", title.getText().toString());

        activity.findViewById(R.id.imbBookmark).performClick();
        VoucherJobs.await(() -> shadowOf(activity.imbBookmark.getDrawable()).getCreatedFromResId() == R.drawable.save_bookmark);
        assertEquals(1, savedEvents());

        activity.findViewById(R.id.imbBookmark).performClick();
        VoucherJobs.await(() -> shadowOf(activity.imbBookmark.getDrawable()).getCreatedFromResId() == R.drawable.not_save_bookmark);
        assertEquals(0, savedEvents());
    }
}
