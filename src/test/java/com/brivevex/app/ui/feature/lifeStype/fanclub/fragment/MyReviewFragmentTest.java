package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fan club: the member deletes a review of theirs from the My review tab, through the
 * row's action menu and the dialog that asks to confirm; the server no longer holds it. A category
 * picked there replaces the rows shown with that category's reviews, and the sort turns their order.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReviewFragmentTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as a device measures them, for the row's fit
    public void aConfirmedDeleteRemovesTheReview() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        String word = "word" + System.nanoTime();
        int id = LifestyleJobs.postReview("category_id=2&store_id=13&rating=4&content=Too+sweet+" + word, token);
        LifestyleJobs.approveReview(id); // an approved row shows all its lines: status, like count and action

        HomeFanClubActivity fanClub = HomeJobs.openKey(HomeJobs.homeTab(home), "lifestyle_review", HomeFanClubActivity.class);
        VoucherJobs.click(fanClub.findViewById(R.id.tvMyReview));
        MyReviewFragment mine = MemberCardJobs.screen(fanClub, MyReviewFragment.class);
        // other tests' reviews of this member may stand in the shared stand-in
        VoucherJobs.await(() -> !mine.viewModel.reviews.isEmpty());
        mine.getBinding().edtSearch.setText(word);
        assertEquals(Collections.singletonList(id), shown(mine, 1));
        View row = VoucherJobs.row(mine.getBinding().rvReviews, 0);
        VoucherJobs.click(row.findViewById(R.id.ivActionReview));
        // the whole row fits in the list: its avatar still shows once the button is reached
        View avatar = row.findViewById(R.id.ivAvatar);
        Rect shown = new Rect();
        assertTrue(avatar.getGlobalVisibleRect(shown) && shown.height() == avatar.getHeight());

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
    public void theSortTurnsTheOrderAndAPickedCategoryReplacesTheRows() throws Exception {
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
        // ascending: the older review first; each tap on the sort turns the order
        assertEquals(Arrays.asList(tea, jeans), LifestyleJobs.reviewIds(mine.viewModel.reviews));
        VoucherJobs.click(mine.getBinding().imgSort);
        VoucherJobs.await(() -> LifestyleJobs.reviewIds(mine.viewModel.reviews).equals(Arrays.asList(jeans, tea)));
        VoucherJobs.click(mine.getBinding().imgSort);
        VoucherJobs.await(() -> LifestyleJobs.reviewIds(mine.viewModel.reviews).equals(Arrays.asList(tea, jeans)));

        VoucherJobs.click(mine.getBinding().tvCategory);
        LifestyleJobs.pickCategory("Fashion");
        assertEquals(Collections.singletonList(jeans), shown(mine, 1));
    }

    private static List<Integer> shown(MyReviewFragment mine, int count) throws InterruptedException {
        return LifestyleJobs.shownReviews(mine.getBinding().rvReviews, mine.viewModel.reviews, count);
    }
}
