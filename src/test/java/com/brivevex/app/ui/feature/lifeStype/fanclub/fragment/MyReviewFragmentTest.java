package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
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
        int id = LifestyleJobs.postReview("category_id=2&store_id=13&rating=4&content=Too+sweet", token);

        HomeFanClubActivity fanClub = HomeJobs.openKey(HomeJobs.homeTab(home), "lifestyle_review", HomeFanClubActivity.class);
        VoucherJobs.click(fanClub.findViewById(R.id.tvMyReview));
        MyReviewFragment mine = MemberCardJobs.screen(fanClub, MyReviewFragment.class);
        // the newest review stands first
        VoucherJobs.await(() -> !mine.viewModel.reviews.isEmpty() && mine.viewModel.reviews.get(0).getId() == id);
        VoucherJobs.click(VoucherJobs.row(mine.getBinding().rvReviews, 0).findViewById(R.id.ivActionReview));

        ActionReviewBottomSheetDialog actions = MemberCardJobs.screen(fanClub, ActionReviewBottomSheetDialog.class);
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
        int tea = LifestyleJobs.postReview("category_id=2&store_id=13&rating=4&content=Tea+" + word, token);
        int jeans = LifestyleJobs.postReview("category_id=1&store_id=11&rating=4&content=Jeans+" + word, token);

        HomeFanClubActivity fanClub = HomeJobs.openKey(HomeJobs.homeTab(home), "lifestyle_review", HomeFanClubActivity.class);
        VoucherJobs.click(fanClub.findViewById(R.id.tvMyReview));
        MyReviewFragment mine = MemberCardJobs.screen(fanClub, MyReviewFragment.class);
        VoucherJobs.await(() -> !mine.viewModel.reviews.isEmpty());
        mine.getBinding().edtSearch.setText(word);
        assertEquals(Arrays.asList(Math.min(tea, jeans), Math.max(tea, jeans)), shown(mine, 2));

        VoucherJobs.click(mine.getBinding().tvCategory);
        LifestyleJobs.pickCategory("Fashion");
        assertEquals(Collections.singletonList(jeans), shown(mine, 1));
    }

    private static List<Integer> shown(MyReviewFragment mine, int count) throws InterruptedException {
        return LifestyleJobs.shownReviews(mine.getBinding().rvReviews, mine.viewModel.reviews, count);
    }
}
