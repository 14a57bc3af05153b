/*
 * Handles results of review list requests for a ReviewViewModel, with one consumer per callback
 * chosen by the action code given at construction. Codes 0 and 3 replace the list with a first
 * page and code 1 appends a further page. Codes 2, 5, 6, 8, 9 and 11 pass a Throwable to
 * handleError, after code 2 ends load-more and codes 5 and 6 clear loading. Codes 4, 7, 10 and any
 * other value set loading to true. The list branches share the view model's reviews, totalPages,
 * loading and loadingMore state and announce changes through actionEvents and messageEvent.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ReviewViewModelConsumer implements Consumer {
    // Selects which of the review list callbacks this consumer runs.
    public final int action;
    public final ReviewViewModel viewModel;

    public ReviewViewModelConsumer(ReviewViewModel reviewViewModel, int i) {
        this.action = i;
        this.viewModel = reviewViewModel;
    }

    @Override
    public final void accept(Object label) {
        switch (this.action) {
            case 0: {
                BaseArrayLifeStyleModel baseArrayLifeStyleModel = (BaseArrayLifeStyleModel) label;
                SingleLiveEvent messageEvent = this.viewModel.messageEvent;
                MutableLiveData loading = this.viewModel.loading;
                // A null reply means there is no usable response: loading stops and the
                // connection-error string resource is posted as the message.
                if (baseArrayLifeStyleModel == null) {
                    loading.setValue(Boolean.valueOf(false));
                    messageEvent.setValue(Integer.valueOf(R.string.error_connect_server));
                } else {
                    SingleLiveEvent actionEvents = this.viewModel.actionEvents;
                    if (baseArrayLifeStyleModel.isSuccess() && baseArrayLifeStyleModel.getData() != null) {
                        ArrayList reviews = this.viewModel.reviews;
                        // The list is emptied and a change event is posted before the new page is
                        // read, so even a successful reply with no reviews removes the old ones.
                        reviews.clear();
                        actionEvents.setValue(new ReviewViewModel.ActionReview.ActionNotificationDataChange());
                        // totalPages takes the server's last-page value rather than being counted
                        // up locally.
                        this.viewModel.totalPages = baseArrayLifeStyleModel.getData().getLastPage();
                        ArrayList dataArray = baseArrayLifeStyleModel.getData().getDataArray();
                        // A missing or empty data array leaves the list empty and shows the empty
                        // state; in this case loadingMore is reset only on the non-empty path.
                        if (dataArray != null && dataArray.size() > 0) {
                            actionEvents.setValue(new ReviewViewModel.ActionReview.ActionShowEmptyData(false));
                            reviews.addAll(dataArray);
                            actionEvents.setValue(new ReviewViewModel.ActionReview.ActionNotificationDataChange());
                            loading.setValue(Boolean.valueOf(false));
                            this.viewModel.loadingMore = false;
                        } else {
                            loading.setValue(Boolean.valueOf(false));
                            actionEvents.setValue(new ReviewViewModel.ActionReview.ActionShowEmptyData(true));
                        }
                    } else {
                        // A failed reply, or one without data, shows the empty state but keeps the
                        // current reviews, because the list is cleared only on success.
                        actionEvents.setValue(new ReviewViewModel.ActionReview.ActionShowEmptyData(true));
                        loading.setValue(Boolean.valueOf(false));
                        messageEvent.setValue(baseArrayLifeStyleModel.getMessage());
                    }
                }
                return;
            }
            case 1: {
                BaseArrayLifeStyleModel baseArrayLifeStyleModel2 = (BaseArrayLifeStyleModel) label;
                SingleLiveEvent actionEvents = this.viewModel.actionEvents;
                // Load-more is reported finished and loadingMore is reset before the reply is
                // checked, so paging ends even for a null or failed reply.
                actionEvents.setValue(new ReviewViewModel.ActionReview.ActionLoadMoreSuccess());
                this.viewModel.loadingMore = false;
                SingleLiveEvent liveData = this.viewModel.messageEvent;
                if (baseArrayLifeStyleModel2 == null) {
                    liveData.setValue(Integer.valueOf(R.string.error_connect_server));
                } else if (baseArrayLifeStyleModel2.isSuccess() && baseArrayLifeStyleModel2.getData() != null) {
                    this.viewModel.totalPages = baseArrayLifeStyleModel2.getData().getLastPage();
                    ArrayList dataArray2 = baseArrayLifeStyleModel2.getData().getDataArray();
                    // An empty further page adds nothing and posts no change event, but totalPages
                    // is still taken from it.
                    if (dataArray2 != null && dataArray2.size() > 0) {
                        this.viewModel.reviews.addAll(dataArray2);
                        actionEvents.setValue(new ReviewViewModel.ActionReview.ActionNotificationDataChange());
                        this.viewModel.loading.setValue(Boolean.valueOf(false));
                        this.viewModel.loadingMore = false;
                    }
                } else {
                    // On failure the reviews already loaded stay in place and only the server
                    // message is posted.
                    liveData.setValue(baseArrayLifeStyleModel2.getMessage());
                }
                return;
            }
            case 2:
                // An error during load-more first ends the load-more state, then the Throwable
                // goes to handleError.
                this.viewModel.actionEvents.setValue(new ReviewViewModel.ActionReview.ActionLoadMoreSuccess());
                this.viewModel.handleError((Throwable) label);
                return;
            case 3: {
                // Follows the same steps as code 0: clear the list, take the last page, then
                // either fill the list or show the empty state.
                BaseArrayLifeStyleModel baseArrayLifeStyleModel3 = (BaseArrayLifeStyleModel) label;
                SingleLiveEvent messageEvent2 = this.viewModel.messageEvent;
                MutableLiveData loading2 = this.viewModel.loading;
                if (baseArrayLifeStyleModel3 == null) {
                    loading2.setValue(Boolean.valueOf(false));
                    messageEvent2.setValue(Integer.valueOf(R.string.error_connect_server));
                } else {
                    SingleLiveEvent actionEvents2 = this.viewModel.actionEvents;
                    if (baseArrayLifeStyleModel3.isSuccess() && baseArrayLifeStyleModel3.getData() != null) {
                        ArrayList reviews2 = this.viewModel.reviews;
                        reviews2.clear();
                        actionEvents2.setValue(new ReviewViewModel.ActionReview.ActionNotificationDataChange());
                        this.viewModel.totalPages = baseArrayLifeStyleModel3.getData().getLastPage();
                        ArrayList dataArray3 = baseArrayLifeStyleModel3.getData().getDataArray();
                        if (dataArray3 != null && dataArray3.size() > 0) {
                            actionEvents2.setValue(new ReviewViewModel.ActionReview.ActionShowEmptyData(false));
                            reviews2.addAll(dataArray3);
                            actionEvents2.setValue(new ReviewViewModel.ActionReview.ActionNotificationDataChange());
                            loading2.setValue(Boolean.valueOf(false));
                            this.viewModel.loadingMore = false;
                        } else {
                            loading2.setValue(Boolean.valueOf(false));
                            actionEvents2.setValue(new ReviewViewModel.ActionReview.ActionShowEmptyData(true));
                        }
                    } else {
                        actionEvents2.setValue(new ReviewViewModel.ActionReview.ActionShowEmptyData(true));
                        loading2.setValue(Boolean.valueOf(false));
                        messageEvent2.setValue(baseArrayLifeStyleModel3.getMessage());
                    }
                }
                return;
            }
            case 4:
                // Codes 4, 7, 10 and the default only turn loading on; they ignore the label.
                this.viewModel.loading.setValue(Boolean.valueOf(true));
                return;
            case 5:
                this.viewModel.loading.setValue(Boolean.valueOf(false));
                // Codes 5 and 6 stop loading before handing the Throwable over, while codes 8, 9
                // and 11 hand it over without touching loading.
                this.viewModel.handleError((Throwable) label);
                return;
            case 6:
                this.viewModel.loading.setValue(Boolean.valueOf(false));
                this.viewModel.handleError((Throwable) label);
                return;
            case 7:
                this.viewModel.loading.setValue(Boolean.valueOf(true));
                return;
            case 8:
                this.viewModel.handleError((Throwable) label);
                return;
            case 9:
                this.viewModel.handleError((Throwable) label);
                return;
            case 10:
                this.viewModel.loading.setValue(Boolean.valueOf(true));
                return;
            case 11:
                this.viewModel.handleError((Throwable) label);
                return;
            default:
                this.viewModel.loading.setValue(Boolean.valueOf(true));
                return;
        }
    }
}
