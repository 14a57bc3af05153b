/*
 * Serves as the RxJava callback for the view model's review requests, with the action code
 * choosing the branch. Some codes handle responses for hide, delete, favorite and detail load,
 * some set loading to true, and the rest pass a throwable to handleError2. Results reach the view
 * through messageEvent, actionEvents and review. The hide and load branches also update
 * hiddenFlag, and the load branch also updates storeId on the view model.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.detail;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseApiModel;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.response.FavoriteReviewResponse;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import io.reactivex.functions.Consumer;

// Handles the review request callbacks, selected by action code
public final class DetailReviewConsumer implements Consumer {
    public final int action;
    public final DetailReviewViewmodel viewModel;

    public DetailReviewConsumer(DetailReviewViewmodel detailReviewViewmodel, int i) {
        this.action = i;
        this.viewModel = detailReviewViewmodel;
    }

    @Override
    public final void accept(Object obj) {
        // Set in each response branch to the view model's messageEvent, which receives either a
        // string resource id or the server's own message.
        SingleLiveEvent singleLiveEvent;
        switch (this.action) {
            case 0:
                BaseObjectLifeStyleModel baseObjectLifeStyleModel = (BaseObjectLifeStyleModel) obj;
                DetailReviewViewmodel detailReviewViewmodel = this.viewModel;
                singleLiveEvent = detailReviewViewmodel.messageEvent;
                // A null response is reported with the connection error string id before any cast
                // of its payload is tried.
                if (baseObjectLifeStyleModel == null) {
                    singleLiveEvent.setValue(Integer.valueOf(R.string.error_connect_server));
                    return;
                }
                // Success alone is not enough: a successful response with a null payload still
                // falls to the message branch below.
                if (baseObjectLifeStyleModel.isSuccess() && ((ReviewResponse) baseObjectLifeStyleModel.getData()) != null) {
                    int hidden = ((ReviewResponse) baseObjectLifeStyleModel.getData()).getHidden();
                    DetailReviewViewmodel.ActionDetailReview.hiddenReviewSuccess data = new DetailReviewViewmodel.ActionDetailReview.hiddenReviewSuccess();
                    data.hiddenValue = hidden;
                    detailReviewViewmodel.actionEvents.setValue(data);
                    // Keeps hiddenFlag equal to the value just sent in the event, so the view
                    // model and the view agree on the hidden state.
                    detailReviewViewmodel.hiddenFlag = ((ReviewResponse) baseObjectLifeStyleModel.getData()).getHidden();
                    return;
                }
                singleLiveEvent.setValue(baseObjectLifeStyleModel.getMessage());
                return;
            case 1:
                // The delete branch reads only the success flag and the message, so no payload
                // type is needed.
                BaseApiModel baseApiModel = (BaseObjectLifeStyleModel) obj;
                DetailReviewViewmodel detailReviewViewmodel2 = this.viewModel;
                singleLiveEvent = detailReviewViewmodel2.messageEvent;
                if (baseApiModel == null) {
                    singleLiveEvent.setValue(Integer.valueOf(R.string.error_connect_server));
                    return;
                } else if (baseApiModel.isSuccess()) {
                    // The event carries no fields, because a successful delete has nothing more to
                    // report.
                    detailReviewViewmodel2.actionEvents.setValue(new DetailReviewViewmodel.ActionDetailReview.deleteReviewSuccess());
                    return;
                } else {
                    singleLiveEvent.setValue(baseApiModel.getMessage());
                    return;
                }
            case 2:
                BaseObjectLifeStyleModel baseObjectLifeStyleModel2 = (BaseObjectLifeStyleModel) obj;
                DetailReviewViewmodel detailReviewViewmodel3 = this.viewModel;
                singleLiveEvent = detailReviewViewmodel3.messageEvent;
                if (baseObjectLifeStyleModel2 == null) {
                    singleLiveEvent.setValue(Integer.valueOf(R.string.error_connect_server));
                    return;
                } else if (baseObjectLifeStyleModel2.isSuccess() && ((FavoriteReviewResponse) baseObjectLifeStyleModel2.getData()) != null) {
                    // The favorited value comes straight from the server payload and is passed on
                    // unchanged in the event.
                    boolean favorited = ((FavoriteReviewResponse) baseObjectLifeStyleModel2.getData()).isIs_favorited();
                    DetailReviewViewmodel.ActionDetailReview.FavoriteReviewSuccess data = new DetailReviewViewmodel.ActionDetailReview.FavoriteReviewSuccess();
                    data.favorited = favorited;
                    detailReviewViewmodel3.actionEvents.setValue(data);
                    return;
                } else {
                    singleLiveEvent.setValue(baseObjectLifeStyleModel2.getMessage());
                    return;
                }
            // Codes 3, 5, 8 and any code above 10 set loading to true, the same step that
            // loadDetailReview takes in its doOnSubscribe lambda.
            case 3:
                this.viewModel.loading.setValue(Boolean.valueOf(true));
                return;
            case 4:
                // Codes 4, 6, 7 and 10 all pass the throwable to handleError2, which is also how
                // loadDetailReview handles its own errors.
                this.viewModel.handleError2((Throwable) obj);
                return;
            case 5:
                this.viewModel.loading.setValue(Boolean.valueOf(true));
                return;
            case 6:
                this.viewModel.handleError2((Throwable) obj);
                return;
            case 7:
                this.viewModel.handleError2((Throwable) obj);
                return;
            case 8:
                this.viewModel.loading.setValue(Boolean.valueOf(true));
                return;
            case 9:
                BaseObjectLifeStyleModel baseObjectLifeStyleModel3 = (BaseObjectLifeStyleModel) obj;
                DetailReviewViewmodel detailReviewViewmodel4 = this.viewModel;
                singleLiveEvent = detailReviewViewmodel4.messageEvent;
                if (baseObjectLifeStyleModel3 == null) {
                    singleLiveEvent.setValue(Integer.valueOf(R.string.error_connect_server));
                    return;
                } else if (baseObjectLifeStyleModel3.isSuccess() && ((ReviewResponse) baseObjectLifeStyleModel3.getData()) != null) {
                    // Follows the success branch of loadDetailReview: it publishes the review,
                    // then stores hiddenFlag and storeId on the view model.
                    detailReviewViewmodel4.review.setValue((ReviewResponse) baseObjectLifeStyleModel3.getData());
                    detailReviewViewmodel4.hiddenFlag = ((ReviewResponse) baseObjectLifeStyleModel3.getData()).getHidden();
                    detailReviewViewmodel4.storeId = ((ReviewResponse) baseObjectLifeStyleModel3.getData()).getStore_id();
                    return;
                } else {
                    singleLiveEvent.setValue(baseObjectLifeStyleModel3.getMessage());
                    return;
                }
            case 10:
                this.viewModel.handleError2((Throwable) obj);
                return;
            default:
                this.viewModel.loading.setValue(Boolean.valueOf(true));
                return;
        }
    }
}
