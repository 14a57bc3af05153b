/*
 * Applies the server's answer to a single-row request on the my-review list. Branch 0 handles a
 * delete, 1 a hide, and any other value a favorite toggle. The consumer keeps the row position it
 * was built with and updates the ReviewResponse at that index in MyReviewViewmodel.reviews. It
 * then posts an ActionReview carrying the position on actionEvents, so the observer knows which
 * row changed. A null response posts the connection-error string on messageEvent. Any other
 * failure posts the server message there and leaves the list untouched.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.response.FavoriteReviewResponse;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class MyReviewItemResultConsumer implements Consumer {

    // Init parameters
    public final int branch;
    public final MyReviewViewmodel viewModel;
    /**
     * Index into viewModel.reviews taken when the request was made. The list is read and written
     * at this index directly, so it must still point at the same row when the result arrives.
     */
    public final int position;

    public MyReviewItemResultConsumer(MyReviewViewmodel viewModel, int position, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.position = position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object value) {
        // The cast accepts null, and each branch checks for null first and reports it as a
        // connection error.
        final BaseObjectLifeStyleModel response = (BaseObjectLifeStyleModel) value;
        switch (branch) {
            case 0: {
                // delete review
                final MyReviewViewmodel viewModel = this.viewModel;
                final SingleLiveEvent messageEvent = viewModel.messageEvent;
                if (response == null) {
                    messageEvent.setValue(R.string.error_connect_server);
                } else if (response.isSuccess()) {
                    final ArrayList reviews = viewModel.reviews;
                    final int position = this.position;
                    // The row is removed before the event is posted, so the observer already sees
                    // the shorter list. For example, deleting position 2 of 5 leaves 4 rows, and
                    // the event carries 2.
                    reviews.remove(position);
                    final MyReviewViewmodel.ActionReview.ActionDeleteReviewSucces succes = new MyReviewViewmodel.ActionReview.ActionDeleteReviewSucces();
                    succes.position = position;
                    viewModel.actionEvents.setValue(succes);
                } else {
                    messageEvent.setValue(response.getMessage());
                }
                break;
            }
            case 1: {
                // hide review
                final MyReviewViewmodel viewModel = this.viewModel;
                final SingleLiveEvent messageEvent = viewModel.messageEvent;
                if (response == null) {
                    messageEvent.setValue(R.string.error_connect_server);
                } else if (response.isSuccess() && response.getData() != null) {
                    final ArrayList reviews = viewModel.reviews;
                    final int position = this.position;
                    final ReviewResponse review = (ReviewResponse) reviews.get(position);
                    review.setHidden(((ReviewResponse) response.getData()).getHidden());
                    reviews.set(position, review);
                    review.getHidden();
                    final MyReviewViewmodel.ActionReview.ActionHiddenReviewSucces succes = new MyReviewViewmodel.ActionReview.ActionHiddenReviewSucces();
                    succes.position = position;
                    viewModel.actionEvents.setValue(succes);
                } else {
                    messageEvent.setValue(response.getMessage());
                }
                break;
            }
            default: {
                // favorite / unfavorite review
                final MyReviewViewmodel viewModel = this.viewModel;
                final SingleLiveEvent messageEvent = viewModel.messageEvent;
                if (response == null) {
                    messageEvent.setValue(R.string.error_connect_server);
                } else if (response.isSuccess() && response.getData() != null) {
                    // The server's boolean becomes the 0 or 1 int that ReviewResponse stores.
                    final int isFavorited = ((FavoriteReviewResponse) response.getData()).isIs_favorited() ? 1 : 0;
                    final ArrayList reviews = viewModel.reviews;
                    final int position = this.position;
                    final ReviewResponse review = (ReviewResponse) reviews.get(position);
                    review.setIs_favorited(isFavorited);
                    // The favorite count is adjusted locally instead of being reloaded. Favoriting
                    // a review that has 7 favorites shows 8, and unfavoriting it shows 6.
                    if (isFavorited != 0) {
                        review.setFavorites(review.getFavorites() + 1);
                    } else {
                        review.setFavorites(review.getFavorites() - 1);
                    }
                    reviews.set(position, review);
                    ((FavoriteReviewResponse) response.getData()).isIs_favorited();
                    final MyReviewViewmodel.ActionReview.ActionFavoriteComplete complete = new MyReviewViewmodel.ActionReview.ActionFavoriteComplete();
                    complete.position = position;
                    viewModel.actionEvents.setValue(complete);
                } else {
                    // Reached both on failure and on a success that carries no data.
                    messageEvent.setValue(response.getMessage());
                }
                break;
            }
        }
    }

}
