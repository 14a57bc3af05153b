/*
 * Applies the server reply for one review action to the review list held by a ReviewViewModel,
 * then reports the outcome through the view model's events. Each consumer is built with the view
 * model, the list position of the review acted on and an action code, and accept casts the reply
 * to BaseObjectLifeStyleModel. A null reply posts the connection-error string resource and an
 * unsuccessful reply posts the server message. A success edits or removes the review at that
 * position and posts an action that carries the position.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.response.FavoriteReviewResponse;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ReviewActionConsumer implements Consumer {
    // 0: favorite toggled, 1: review deleted, otherwise: review hidden state changed.
    public final int action;
    public final ReviewViewModel viewModel;
    /**
     * Index into the view model's reviews list, fixed at construction; the success branches read,
     * replace or remove at this index, so a change to the list between request and reply would hit
     * a different entry or throw IndexOutOfBoundsException.
     */
    public final int position;

    public ReviewActionConsumer(ReviewViewModel reviewViewModel, int i, int i2) {
        this.action = i2;
        this.viewModel = reviewViewModel;
        this.position = i;
    }

    @Override
    public final void accept(Object label) {
        BaseObjectLifeStyleModel baseObjectLifeStyleModel = (BaseObjectLifeStyleModel) label;
        switch (this.action) {
            case 0: {
                SingleLiveEvent messageEvent = this.viewModel.messageEvent;
                if (baseObjectLifeStyleModel == null) {
                    messageEvent.setValue(Integer.valueOf(R.string.error_connect_server));
                } else if (baseObjectLifeStyleModel.isSuccess() && baseObjectLifeStyleModel.getData() != null) {
                    // The reply's boolean flag becomes 1 or 0 because the review stores its
                    // favorite state as an int.
                    int is_favorited = ((FavoriteReviewResponse) baseObjectLifeStyleModel.getData()).isIs_favorited() ? 1 : 0;
                    ArrayList reviews = this.viewModel.reviews;
                    ReviewResponse reviewResponse = (ReviewResponse) reviews.get(this.position);
                    reviewResponse.setIs_favorited(is_favorited);
                    // The count moves by one in the reply's direction: a review with 5 favorites
                    // becomes 6 when the reply says favorited and 4 when it does not, and a
                    // matching tracking label is sent along with the review.
                    if (is_favorited != 0) {
                        reviewResponse.setFavorites(reviewResponse.getFavorites() + 1);
                        FenvalorManager.trackReviewSubmitted("like_customer_review", reviewResponse);
                    } else {
                        reviewResponse.setFavorites(reviewResponse.getFavorites() - 1);
                        FenvalorManager.trackReviewSubmitted("dislike_customer_review", reviewResponse);
                    }
                    // set stores the same object back at its index; the edits already landed on it
                    // through get.
                    reviews.set(this.position, reviewResponse);
                    ((FavoriteReviewResponse) baseObjectLifeStyleModel.getData()).isIs_favorited();
                    // Observers receive only the position of the changed review, not the review
                    // itself.
                    ReviewViewModel.ActionReview.ActionFavoriteComplete favoriteComplete = new ReviewViewModel.ActionReview.ActionFavoriteComplete();
                    favoriteComplete.position = this.position;
                    this.viewModel.actionEvents.setValue(favoriteComplete);
                } else {
                    messageEvent.setValue(baseObjectLifeStyleModel.getMessage());
                }
                return;
            }
            case 1: {
                SingleLiveEvent messageEvent2 = this.viewModel.messageEvent;
                if (baseObjectLifeStyleModel == null) {
                    messageEvent2.setValue(Integer.valueOf(R.string.error_connect_server));
                } else if (baseObjectLifeStyleModel.isSuccess()) {
                    // Removal shifts every later review down by one, so a consumer built earlier
                    // with a later position would afterwards address the next review along.
                    this.viewModel.reviews.remove(this.position);
                    ReviewViewModel.ActionReview.ActionDeleteReviewSucces deleteReviewSucces = new ReviewViewModel.ActionReview.ActionDeleteReviewSucces();
                    deleteReviewSucces.position = this.position;
                    this.viewModel.actionEvents.setValue(deleteReviewSucces);
                } else {
                    messageEvent2.setValue(baseObjectLifeStyleModel.getMessage());
                }
                return;
            }
            default: {
                SingleLiveEvent messageEvent3 = this.viewModel.messageEvent;
                if (baseObjectLifeStyleModel == null) {
                    messageEvent3.setValue(Integer.valueOf(R.string.error_connect_server));
                } else if (baseObjectLifeStyleModel.isSuccess() && baseObjectLifeStyleModel.getData() != null) {
                    ArrayList reviews2 = this.viewModel.reviews;
                    ReviewResponse reviewResponse2 = (ReviewResponse) reviews2.get(this.position);
                    // Only the hidden value from the reply is copied onto the review in the list;
                    // its other fields keep their current values.
                    reviewResponse2.setHidden(((ReviewResponse) baseObjectLifeStyleModel.getData()).getHidden());
                    reviews2.set(this.position, reviewResponse2);
                    // hidden is read back from the updated review, so the event carries the same
                    // value the list now holds.
                    int hidden = reviewResponse2.getHidden();
                    ReviewViewModel.ActionReview.ActionHiddenReviewSucces hiddenReviewSucces = new ReviewViewModel.ActionReview.ActionHiddenReviewSucces();
                    hiddenReviewSucces.position = this.position;
                    hiddenReviewSucces.hidden = hidden;
                    this.viewModel.actionEvents.setValue(hiddenReviewSucces);
                } else {
                    messageEvent3.setValue(baseObjectLifeStyleModel.getMessage());
                }
                return;
            }
        }
    }
}
