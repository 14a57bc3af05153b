/*
 * Links a store review presenter to its view. The presenter loads a store's review summary, its
 * first reviews by store id and later pages by number, and likes a review given its id and list
 * position. The view gets a success or failure callback for each.
 */
package com.brivevex.app.ui.feature.tabstores.liststores.presenter;

import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.OverviewReviewResponse;

import java.util.List;

public interface StoreReviewContract {
    interface Store_Review_View {
        void onLoadReviewStoreSuccess(List<ReviewResponse> list, int size);

        void onLoadReviewStoreFailed(Object object, String message);

        void onLoadOverviewReviewSuccess(OverviewReviewResponse obj);

        void onLoadOverviewReviewFailed(Object object);

        void onLikeReviewSuccess(boolean isLiked, int postion);

        void onLikeReviewFailed(String message);
    }

    interface Store_Review_Presenter {
        void getOverviewReviewStore(int id);

        void getReviewStore(int store_id);

        void getMoreReviewStore(int page);

        void clickLikeReview(int review_id, int position);
    }
}
