package com.brivevex.app.ui.feature.lifeStype.fanclub.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Fan club (job 7): the member writes a review of a store with a rating and a photo from the
 * gallery; the review reaches the lifestyle server as the member's own, with the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFanClubActivityTest {

    @Test
    public void aReviewWithAPhotoIsSent() throws Exception {
        String token = LifestyleJobs.signIn();
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();
        prefs.putString("lang_code", "en");
        // the home screen keeps the mall's categories and stores, which the review form names
        Robolectric.buildActivity(HomeActivity.class).setup();
        VoucherJobs.await(() -> prefs.preferences.getString("store_list", null));
        JsonObject store = VoucherJobs.call("GET", "api/malls/central.malls.example/store", null, token)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        int before = mine(token);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddFanClubActivity.class)
                .putExtra(AddFanClubActivity.ID_STORE, store.get("id").getAsInt());
        AddFanClubActivity screen = Robolectric.buildActivity(AddFanClubActivity.class, open).setup().get();
        assertEquals(store.get("title").getAsString(), screen.binding.storeEditText.getText().toString());

        screen.binding.ratingBar.setRating(4);
        screen.binding.contentEditText.setText("Friendly staff and a quiet corner to work");
        screen.onPickGallery(true);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(photo()));
        VoucherJobs.click(screen.binding.addButton);

        JsonObject review = VoucherJobs.await(() -> {
            try {
                return mine(token) > before ? newest(token) : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(store.get("id").getAsInt(), review.get("store_id").getAsInt());
        assertEquals(4, review.get("rating").getAsInt());
        assertEquals("Friendly staff and a quiet corner to work", review.get("content").getAsString());
        assertEquals(1, review.getAsJsonArray("attachments").size());
    }

    /** A picture the gallery hands over. */
    private static Uri photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "coffee.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF8B5A2B);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static int mine(String token) throws Exception {
        return LifestyleJobs.call("GET", "api/lifestyles/fanclub/my?page=1&per_page=100", null, token)
                .getAsJsonObject("data").get("total").getAsInt();
    }

    private static JsonObject newest(String token) throws Exception {
        return LifestyleJobs.call("GET", "api/lifestyles/fanclub/my?page=1&per_page=1", null, token)
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
