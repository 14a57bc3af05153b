package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import static org.junit.Assert.assertEquals;

import com.brivevex.app.VoucherJobs;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Fan club (job 7): a member's review, once the mall approves it, shows in the fan club's review
 * list with what the member wrote.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewFragmentTest {

    @Test
    public void anApprovedReviewIsListed() throws Exception {
        String token = LifestyleJobs.signIn();
        int id = LifestyleJobs.call("POST", "api/lifestyles/fanclub",
                "category_id=1&store_id=7&rating=5&content=Great+coffee", token)
                .getAsJsonObject("data").get("id").getAsInt();
        LifestyleJobs.call("POST", "__standin/fanclub/" + id + "/status", "status=1", null);

        ReviewFragment reviews = VoucherJobs.host(new ReviewFragment());

        // other tests' approved reviews may stand before it in the shared stand-in
        ReviewResponse mine = VoucherJobs.await(() -> reviews.getBinding().rvReview.getAdapter().getItemCount() > 0
                ? reviews.viewModel.reviews.stream().filter(r -> r.getId() == id).findFirst().orElse(null) : null);
        assertEquals("Great coffee", mine.getContent());
    }
}
