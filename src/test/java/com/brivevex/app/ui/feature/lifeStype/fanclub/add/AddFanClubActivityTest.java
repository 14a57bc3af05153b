/*
 * Drives the whole add-review flow against the lifestyle server. The test takes the member's token
 * and one store from the server, then fills the review form through its store dialog, rating bar,
 * text box and a faked gallery result. It polls the member's reviews until their total rises, and
 * checks the newest one field by field. It then reaches the same review through the My review tab
 * and its detail, whose photo opens full screen and stays open when the screen is re-created.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ChooseStoreDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ImageReviewDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.detail.DetailReviewActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.fragment.MyReviewFragment;
import com.brivevex.app.ui.feature.lifeStype.fanclub.home.HomeFanClubActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Fan club: from the home grid's reviews, the member adds a review of a store chosen in
 * the form's store list, with a rating and a photo from the gallery; the review reaches the
 * lifestyle server as the member's own, with the photo, which its detail shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFanClubActivityTest {

    /**
     * Runs after every test, passed or failed, so each test closes the home screen it opened.
     */
    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aReviewWithAPhotoIsSentAndItsDetailShowsThePhoto() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        // The access token the login stored in preferences; each server read below goes out with
        // it, as the member.
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        // The first store in the mall's list is the one reviewed. Its title finds its row in the
        // dialog, and its id is what the saved review must carry.
        JsonObject store = VoucherJobs.call("GET", "api/malls/central.malls.example/store", null, token)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // The member's review count before sending. Other reviews of this member may already
        // exist, so the wait below only takes the newest review once the total passes this count.
        int before = mine(token);
        // the home screen keeps the mall's stores, which the review form lists
        VoucherJobs.await(() -> SharedPreferencesUtil.getInstance().preferences.getString("store_list", null));
        HomeFanClubActivity fanClub = HomeJobs.openKey(HomeJobs.homeTab(home), "lifestyle_review", HomeFanClubActivity.class);
        VoucherJobs.click(fanClub.binding.btnAddReview);
        // Robolectric records a started activity without launching it, so the form is built here
        // from the intent the fan club screen started.
        AddFanClubActivity screen = HomeJobs.keep(Robolectric.buildActivity(AddFanClubActivity.class,
                HomeJobs.started(fanClub, AddFanClubActivity.class.getName()))).setup().get();

        VoucherJobs.click(screen.binding.storeEditText);
        ChooseStoreDialog stores = (ChooseStoreDialog) ShadowDialog.getLatestDialog();
        // Walks the dialog's store list until a title matches the chosen store. With no match the
        // index runs past the list and the test fails there.
        int row = 0;
        while (!store.get("title").getAsString().equals(stores.stores.get(row).getTitle())) row++;
        VoucherJobs.click(LifestyleJobs.row(stores.binding.storeRecyclerView, row).findViewById(R.id.storeMall));
        assertEquals(store.get("title").getAsString(), screen.binding.storeEditText.getText().toString());
        screen.binding.ratingBar.setRating(4);
        screen.binding.contentEditText.setText("Friendly staff and a quiet corner to work");
        LifestyleJobs.tapRow(screen.binding.imagesRecyclerView, 0);
        // The picture-source dialog opened by the first image row. Choosing gallery starts a pick
        // activity, whose result is faked on the next line.
        VoucherJobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery));
        // Hands the form an OK result for the intent it just started, carrying the file URI from
        // photo(), as the gallery would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(photo()));
        VoucherJobs.click(screen.binding.addButton);

        JsonObject review = VoucherJobs.await(() -> {
            try {
                // Until the total rises the condition gives null and the wait goes on. A failing
                // server call is rethrown unchecked, so it fails the test instead of counting as
                // not yet.
                return mine(token) > before ? newest(token) : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // in English (the device language, none chosen) the form sends the store's id
        assertEquals(store.get("id").getAsInt(), review.get("store_id").getAsInt());
        assertEquals(4, review.get("rating").getAsInt());
        assertEquals("Friendly staff and a quiet corner to work", review.get("content").getAsString());
        assertEquals(1, review.getAsJsonArray("attachments").size());

        // its detail, opened from My review, shows the photo in the strip, and a tap opens it full screen
        VoucherJobs.click(fanClub.findViewById(R.id.tvMyReview));
        MyReviewFragment mine = MemberCardJobs.screen(fanClub, MyReviewFragment.class);
        VoucherJobs.await(() -> !mine.viewModel.reviews.isEmpty());
        mine.getBinding().edtSearch.setText("quiet corner");
        LifestyleJobs.shownReviews(mine.getBinding().rvReviews, mine.viewModel.reviews, 1);
        VoucherJobs.click(VoucherJobs.row(mine.getBinding().rvReviews, 0).findViewById(R.id.layoutReview));
        // Built from the intent the row tap started, like the form. The controller is kept so the
        // screen can be re-created below.
        ActivityController<DetailReviewActivity> detailScreen = HomeJobs.keep(Robolectric.buildActivity(DetailReviewActivity.class,
                HomeJobs.started(fanClub, DetailReviewActivity.class.getName()))).setup();
        DetailReviewActivity detail = detailScreen.get();
        ImageView shown = VoucherJobs.await(() -> {
            ImageView photo = VoucherJobs.row(detail.binding.rvImages, 0).findViewById(R.id.ivReview);
            // A row is only tapped once its image has a drawable and a laid-out height, since the
            // picture loads after the row appears.
            return photo.getDrawable() != null && photo.getHeight() > 0 ? photo : null;
        });
        VoucherJobs.click(shown);
        MemberCardJobs.screen(detail, ImageReviewDialog.class);
        // turning the phone re-creates the screen with the picture still open
        MemberCardJobs.screen(detailScreen.recreate().get(), ImageReviewDialog.class);
    }

    /** A picture the gallery hands over. */
    private static Uri photo() throws Exception {
        // Writes a 40 by 30 single-colour PNG to the app's cache directory. The quality argument
        // has no effect for PNG.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "coffee.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF8B5A2B);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Reads the total from the response rather than counting rows, so the page size does not cap
     * the count.
     */
    private static int mine(String token) throws Exception {
        return LifestyleJobs.call("GET", "api/lifestyles/fanclub/my?page=1&per_page=100", null, token)
                .getAsJsonObject("data").get("total").getAsInt();
    }

    /**
     * Asks for one review on the first page and returns it; the assertions take it as the review
     * just sent.
     */
    private static JsonObject newest(String token) throws Exception {
        return LifestyleJobs.call("GET", "api/lifestyles/fanclub/my?page=1&per_page=1", null, token)
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
