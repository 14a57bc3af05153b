package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ActionReviewBottomSheetDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.home.HomeFanClubActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Fan club (job 7): the member deletes a review of theirs from the My review tab, through the
 * row's action menu and the dialog that asks to confirm; the server no longer holds it. A category
 * picked there replaces the rows shown with that category's reviews.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReviewFragmentTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aConfirmedDeleteRemovesTheReview() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        int id = LifestyleJobs.call("POST", "api/lifestyles/fanclub",
                "category_id=2&store_id=13&rating=4&content=Too+sweet", token)
                .getAsJsonObject("data").get("id").getAsInt();

        HomeFanClubActivity fanClub = HomeJobs.openKey(HomeJobs.homeTab(home), "lifestyle_review", HomeFanClubActivity.class);
        VoucherJobs.click(fanClub.findViewById(R.id.tvMyReview));
        MyReviewFragment mine = VoucherJobs.await(() -> fanClub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyReviewFragment && f.getView() != null).map(f -> (MyReviewFragment) f).findFirst().orElse(null));
        // the newest review stands first
        VoucherJobs.await(() -> !mine.viewModel.reviews.isEmpty() && mine.viewModel.reviews.get(0).getId() == id);
        VoucherJobs.click(VoucherJobs.row(mine.getBinding().rvReviews, 0).findViewById(R.id.ivActionReview));

        ActionReviewBottomSheetDialog actions = VoucherJobs.await(() -> fanClub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActionReviewBottomSheetDialog && f.getView() != null)
                .map(f -> (ActionReviewBottomSheetDialog) f).findFirst().orElse(null));
        VoucherJobs.click(actions.getView().findViewById(R.id.layoutDelete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(fanClub.getString(R.string.tittle_delete_review_dialog),
                ((TextView) confirm.findViewById(R.id.tvTitle)).getText().toString());
        VoucherJobs.click(confirm.findViewById(R.id.btnOkDelete));

        VoucherJobs.await(() -> mine.viewModel.reviews.stream().noneMatch(r -> r != null && r.getId() == id));
        for (JsonElement r : LifestyleJobs.call("GET", "api/lifestyles/fanclub/my", null, token).getAsJsonObject("data").getAsJsonArray("data")) {
            assertFalse(r.getAsJsonObject().get("id").getAsInt() == id);
        }
    }

    @Test
    public void aPickedCategoryReplacesTheRowsWithItsReviews() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 2);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        String word = "word" + System.nanoTime();
        int tea = post(token, "category_id=2&store_id=13&content=Tea+" + word);
        int jeans = post(token, "category_id=1&store_id=11&content=Jeans+" + word);

        HomeFanClubActivity fanClub = HomeJobs.openKey(HomeJobs.homeTab(home), "lifestyle_review", HomeFanClubActivity.class);
        VoucherJobs.click(fanClub.findViewById(R.id.tvMyReview));
        MyReviewFragment mine = VoucherJobs.await(() -> fanClub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyReviewFragment && f.getView() != null).map(f -> (MyReviewFragment) f).findFirst().orElse(null));
        VoucherJobs.await(() -> !mine.viewModel.reviews.isEmpty());
        mine.getBinding().edtSearch.setText(word);
        assertEquals(Arrays.asList(Math.min(tea, jeans), Math.max(tea, jeans)), shown(mine, 2));

        VoucherJobs.click(mine.getBinding().tvCategory);
        LifestyleJobs.pickCategory("Fashion");
        assertEquals(Collections.singletonList(jeans), shown(mine, 1));
    }

    private static int post(String token, String review) throws Exception {
        return LifestyleJobs.call("POST", "api/lifestyles/fanclub", review + "&rating=4", token)
                .getAsJsonObject("data").get("id").getAsInt();
    }

    /** The ids of the reviews the list shows, sorted, once it shows count of them (never, and it fails). */
    private static List<Integer> shown(MyReviewFragment mine, int count) throws InterruptedException {
        HomeJobs.waitFor(() -> mine.getBinding().rvReviews.getAdapter().getItemCount() == count ? true : null);
        return mine.viewModel.reviews.stream().filter(Objects::nonNull).map(r -> r.getId()).sorted().collect(Collectors.toList());
    }
}
