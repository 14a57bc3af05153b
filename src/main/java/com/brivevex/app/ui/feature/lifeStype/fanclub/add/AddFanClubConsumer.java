/*
 * RxJava Consumer whose index decides how the received object is read and what it changes in
 * AddFanClubViewModel. Indexes 2, 5 and any unlisted value treat the object as a Disposable and
 * turn loading on. Indexes 3, 4 and 7 treat it as a Throwable and pass it to handleError2. Indexes
 * 0, 1 and 6 treat it as a BaseObjectLifeStyleModel response for adding a review, updating one and
 * loading a review's details. The object must match the type its index expects, or the cast
 * throws.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.add;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class AddFanClubConsumer implements Consumer {

    /**
     * Fixed at construction, so each instance handles a single role.
     */
    public final int index;
    public final AddFanClubViewModel viewModel;
    public AddFanClubConsumer(AddFanClubViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object object) {
        switch (index) {
            case 2: {
                Disposable disposable = (Disposable) object;
                viewModel.loading.setValue(true);
                break;
            }
            case 3: {
                Throwable throwable = (Throwable) object;
                viewModel.handleError2(throwable);
                break;
            }
            case 5: {
                Disposable disposable = (Disposable) object;
                viewModel.loading.setValue(true);
                break;
            }
            case 4: {
                Throwable throwable = (Throwable) object;
                viewModel.handleError2(throwable);
                break;
            }
            case 1: {
                BaseObjectLifeStyleModel response = (BaseObjectLifeStyleModel) object;
                // messageEvent receives either a string resource id or the server's message text,
                // so its observer has to handle both an Integer and a String.
                SingleLiveEvent m = viewModel.messageEvent;
                // A null response is shown as a connection error.
                if (response == null) {
                    m.setValue(R.string.error_connect_server);
                } else if (response.isSuccess() && response.getData() != null) {
                    AddFanClubViewModel.ActionAddFanClub.ActionUpDateReviewComplete actionUpDateReviewComplete = new AddFanClubViewModel.ActionAddFanClub.ActionUpDateReviewComplete();
                    viewModel.actions.setValue(actionUpDateReviewComplete);
                    FenvalorManager.trackReviewSubmitted("write_customer_review", (ReviewResponse) response.getData());
                } else {
                    m.setValue(response.getMessage());
                }
                break;
            }
            case 0: {
                BaseObjectLifeStyleModel response = (BaseObjectLifeStyleModel) object;
                SingleLiveEvent m = viewModel.messageEvent;
                if (response == null) {
                    m.setValue(R.string.error_connect_server);
                } else if (response.isSuccess() && response.getData() != null) {
                    // Same handling as the update branch, but it posts ActionAddReviewComplete so
                    // the screen can tell an added review from an edited one.
                    AddFanClubViewModel.ActionAddFanClub.ActionAddReviewComplete actionAddReviewComplete = new AddFanClubViewModel.ActionAddFanClub.ActionAddReviewComplete();
                    viewModel.actions.setValue(actionAddReviewComplete);
                    FenvalorManager.trackReviewSubmitted("write_customer_review", (ReviewResponse) response.getData());
                } else {
                    m.setValue(response.getMessage());
                }
                break;
            }
            case 6: {
                BaseObjectLifeStyleModel response = (BaseObjectLifeStyleModel) object;
                SingleLiveEvent m = viewModel.messageEvent;
                if (response == null) {
                    m.setValue(R.string.error_connect_server);
                } else if (response.isSuccess() && response.getData() != null) {
                    // A loaded review goes to reviewResult instead of actions, and there is no
                    // tracking call.
                    viewModel.reviewResult.setValue(response.getData());
                } else {
                    m.setValue(response.getMessage());
                }
                break;
            }
            case 7: {
                Throwable throwable = (Throwable) object;
                viewModel.handleError2(throwable);
                break;
            }
            default: {
                // Unlisted indexes fall back to the subscribe handling, so a wrong index turns
                // loading on rather than failing.
                Disposable disposable = (Disposable) object;
                viewModel.loading.setValue(true);
                break;
            }
        }
    }
}
