package com.brivevex.app.ui.feature.eventDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.ui.event.service.BookmarkService;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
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

    /** The detail's share button needs the Facebook SDK, which the merged manifest's FacebookInitProvider starts on a device. */
    @Before
    public void startFacebookSdk() {
        com.facebook.FacebookSdk.setApplicationId("1");
        com.facebook.FacebookSdk.setClientToken("1");
        com.facebook.FacebookSdk.sdkInitialize(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static String login() throws Exception {
        Request request = new Request.Builder().url("https://api.shop.example/api/login")
                .post(RequestBody.create("{\"email\":\"demo@shop.example\",\"password\":\"Demo@1234\"}",
                        MediaType.parse("application/json")))
                .build();
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("access_token").getAsString();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static int savedEvents() throws Exception {
        return RetrofitClient.getRetrofit().create(BookmarkService.class).getListBookmark(1, 10, "en")
                .execute().body().getData().getListEven().size();
    }

    @Test
    public void theBookmarkButtonSavesAndRemovesTheEvent() throws Exception {
        SharedPreferencesUtil.getInstance().putString("access_token", login());
        // the clients are built with the session as it is now, as after the app's sign-in
        com.brivevex.app.ui.AeonApplication.cancelAllRequest();
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":20,\"web_url\":\"central.malls.example\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class)
                .putExtra(EventDetailActivity.PARAM_EVENT_DETAIL_ID, 31);
        EventDetailActivity activity = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tvEventTitle);
        await(() -> title.getText().length() > 0);
        assertEquals("Christmas concert", title.getText().toString());

        activity.findViewById(R.id.imbBookmark).performClick();
        await(() -> shadowOf(activity.imbBookmark.getDrawable()).getCreatedFromResId() == R.drawable.save_bookmark);
        assertEquals(1, savedEvents());

        activity.findViewById(R.id.imbBookmark).performClick();
        await(() -> shadowOf(activity.imbBookmark.getDrawable()).getCreatedFromResId() == R.drawable.not_save_bookmark);
        assertEquals(0, savedEvents());
    }
}
