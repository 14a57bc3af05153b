/*
 * Posts reviews to the lifestyle server with the member's token and approves them, then opens the
 * fan club from the home grid and reads its review list fragment. The first test waits for the
 * posted review among the fragment's loaded reviews and checks its text. The second tags its
 * reviews with a unique word, so the search narrows the list to them alone, then picks a category
 * to narrow it further.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import static org.junit.Assert.assertEquals;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.fanclub.home.HomeFanClubActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fan club: a member's review, once the mall approves it, shows in the review list that
 * the home grid's reviews key opens, with what the member wrote; the search box and the category
 * filter keep only the mall's reviews that match.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewFragmentTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void anApprovedReviewIsListed() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        int id = LifestyleJobs.postReview("category_id=2&store_id=13&rating=5&content=Great+coffee", token);
        // Approval is what lets the review reach the list this test reads.
        LifestyleJobs.approveReview(id);

        HomeFanClubActivity fanClub = HomeJobs.openKey(HomeJobs.homeTab(home), "lifestyle_review", HomeFanClubActivity.class);
        // The wait below first needs rows in the adapter, then looks the posted id up in the view
        // model's reviews, since other approved reviews may come before it.
        ReviewFragment reviews = MemberCardJobs.screen(fanClub, ReviewFragment.class);

        // other tests' approved reviews may stand before it in the shared stand-in
        ReviewResponse mine = VoucherJobs.await(() -> reviews.getBinding().rvReview.getAdapter().getItemCount() > 0
                ? reviews.viewModel.reviews.stream().filter(r -> r.getId() == id).findFirst().orElse(null) : null);
        assertEquals("Great coffee", mine.getContent());
    }

    @Test
    public void theSearchAndTheCategoryKeepOnlyTheMatchingReviews() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 2); // Harbour Mall: stores 11, 13, 15
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        // A word unique to this run, so the search only matches reviews posted here and none from
        // earlier runs.
        String word = "word" + System.nanoTime();
        int tea = approved(token, "category_id=2&store_id=13&content=Tea+" + word);
        int jeans = approved(token, "category_id=1&store_id=11&content=Jeans+" + word);
        // Lacks the word, so the search must drop it even though it shares store and category with
        // the jeans review.
        approved(token, "category_id=1&store_id=11&content=Plain+jeans");
        // Carries the word, but its store is not at the opened mall, so it must not show.
        approved(token, "category_id=1&store_id=12&content=Shoes+" + word); // Red Shoes is not at this mall

        HomeFanClubActivity fanClub = HomeJobs.openKey(HomeJobs.homeTab(home), "lifestyle_review", HomeFanClubActivity.class);
        ReviewFragment reviews = MemberCardJobs.screen(fanClub, ReviewFragment.class);
        VoucherJobs.await(() -> reviews.viewModel.reviews.size() > 0);
        reviews.getBinding().edtSearch.setText(word);
        // The two matching rows come in ascending id order, whichever of them was posted first.
        assertEquals(Arrays.asList(Math.min(tea, jeans), Math.max(tea, jeans)), shown(reviews, 2));

        VoucherJobs.click(reviews.getBinding().tvCategory);
        LifestyleJobs.pickCategory("Fashion");
        // Of the two matching rows, only the jeans review, posted with category 1, stays under
        // Fashion.
        assertEquals(Collections.singletonList(jeans), shown(reviews, 1));
    }

    /**
     * Posts with a fixed rating of 4, approves at once and returns the new review's id.
     */
    private static int approved(String token, String review) throws Exception {
        int id = LifestyleJobs.postReview(review + "&rating=4", token);
        LifestyleJobs.approveReview(id);
        return id;
    }

    /**
     * Hands this fragment's list and loaded reviews to the shared helper, with the expected row
     * count, and returns the ids it reports.
     */
    private static List<Integer> shown(ReviewFragment reviews, int count) throws InterruptedException {
        return LifestyleJobs.shownReviews(reviews.getBinding().rvReview, reviews.viewModel.reviews, count);
    }
}
