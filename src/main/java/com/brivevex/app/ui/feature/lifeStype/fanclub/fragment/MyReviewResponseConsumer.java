/*
 * Handles RxJava results for the my-review list in MyReviewViewmodel, with branch choosing the
 * role. The roles are a load-more success, a load-more error, two identical first-page success
 * handlers, error handlers, and subscribe hooks that turn loading on. Success handlers update the
 * view model's reviews, totalPages and loadingMore fields and post ActionReview events on
 * actionEvents. Failures go to messageEvent or to handleError2. Each instance serves one role, and
 * its casts assume the matching value type, a response or a Throwable.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.fragment;

import com.brivevex.app.R;
import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class MyReviewResponseConsumer implements Consumer {

    // Init parameters
    public final int branch;
    public final MyReviewViewmodel viewModel;

    public MyReviewResponseConsumer(MyReviewViewmodel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object value) {
        switch (branch) {
            case 0: {
                // load more: success
                final BaseArrayLifeStyleModel response = (BaseArrayLifeStyleModel) value;
                final MyReviewViewmodel viewModel = this.viewModel;
                final SingleLiveEvent actionEvents = viewModel.actionEvents;
                // ActionLoadMoreSuccess is posted before the response is checked, so the load-more
                // indicator is told to finish even when the response is null or failed.
                actionEvents.setValue(new MyReviewViewmodel.ActionReview.ActionLoadMoreSuccess());
                // Cleared right away, so another page can be requested whatever the outcome below.
                viewModel.loadingMore = false;
                final SingleLiveEvent messageEvent = viewModel.messageEvent;
                if (response == null) {
                    messageEvent.setValue(R.string.error_connect_server);
                } else if (response.isSuccess() && response.getData() != null) {
                    // totalPages is taken from the server's last page number even when this page
                    // holds no rows.
                    viewModel.totalPages = response.getData().getLastPage();
                    final ArrayList data = response.getData().getDataArray();
                    // An empty page appends nothing, posts no change event and leaves loadingState
                    // as it was.
                    if (data != null && data.size() > 0) {
                        // Rows are appended after the earlier pages. For example, 10 loaded rows
                        // plus a page of 10 gives 20.
                        viewModel.reviews.addAll(data);
                        actionEvents.setValue(new MyReviewViewmodel.ActionReview.ActionNotificationDataChange());
                        viewModel.loadingState.setValue(Boolean.FALSE);
                        viewModel.loadingMore = false;
                    }
                } else {
                    messageEvent.setValue(response.getMessage());
                }
                break;
            }
            case 1: {
                // load more: error
                final Throwable throwable = (Throwable) value;
                final MyReviewViewmodel viewModel = this.viewModel;
                // Posted on error too, so the load-more indicator is dismissed before handleError2
                // reports the throwable.
                viewModel.actionEvents.setValue(new MyReviewViewmodel.ActionReview.ActionLoadMoreSuccess());
                viewModel.handleError2(throwable);
                break;
            }
            // First-page result: the list is replaced here, not appended to.
            case 2: {
                final BaseArrayLifeStyleModel response = (BaseArrayLifeStyleModel) value;
                final MyReviewViewmodel viewModel = this.viewModel;
                final SingleLiveEvent messageEvent = viewModel.messageEvent;
                final MutableLiveData loadingState = viewModel.loadingState;
                if (response == null) {
                    loadingState.setValue(Boolean.FALSE);
                    messageEvent.setValue(R.string.error_connect_server);
                } else {
                    final boolean success = response.isSuccess();
                    final SingleLiveEvent actionEvents = viewModel.actionEvents;
                    if (success && response.getData() != null) {
                        final ArrayList reviews = viewModel.reviews;
                        // Clearing and posting a change event before adding the new rows tells the
                        // adapter about the emptied list first.
                        reviews.clear();
                        actionEvents.setValue(new MyReviewViewmodel.ActionReview.ActionNotificationDataChange());
                        viewModel.totalPages = response.getData().getLastPage();
                        final ArrayList data = response.getData().getDataArray();
                        // ActionShowEmptyData(false) goes out before the rows are added, and
                        // ActionShowEmptyData(true) goes out when the page is empty. loadingState
                        // is cleared in both cases.
                        if (data != null && data.size() > 0) {
                            actionEvents.setValue(new MyReviewViewmodel.ActionReview.ActionShowEmptyData(false));
                            reviews.addAll(data);
                            actionEvents.setValue(new MyReviewViewmodel.ActionReview.ActionNotificationDataChange());
                            loadingState.setValue(Boolean.FALSE);
                            viewModel.loadingMore = false;
                        } else {
                            loadingState.setValue(Boolean.FALSE);
                            actionEvents.setValue(new MyReviewViewmodel.ActionReview.ActionShowEmptyData(true));
                        }
                    } else {
                        // A failed or data-less response shows the empty state and the server
                        // message but keeps the current reviews in the list.
                        actionEvents.setValue(new MyReviewViewmodel.ActionReview.ActionShowEmptyData(true));
                        loadingState.setValue(Boolean.FALSE);
                        messageEvent.setValue(response.getMessage());
                    }
                }
                break;
            }
            // Same steps as branch 2, under a separate branch number.
            case 3: {
                final BaseArrayLifeStyleModel response = (BaseArrayLifeStyleModel) value;
                final MyReviewViewmodel viewModel = this.viewModel;
                final SingleLiveEvent messageEvent = viewModel.messageEvent;
                final MutableLiveData loadingState = viewModel.loadingState;
                if (response == null) {
                    loadingState.setValue(Boolean.FALSE);
                    messageEvent.setValue(R.string.error_connect_server);
                } else {
                    final boolean success = response.isSuccess();
                    final SingleLiveEvent actionEvents = viewModel.actionEvents;
                    if (success && response.getData() != null) {
                        final ArrayList reviews = viewModel.reviews;
                        reviews.clear();
                        actionEvents.setValue(new MyReviewViewmodel.ActionReview.ActionNotificationDataChange());
                        viewModel.totalPages = response.getData().getLastPage();
                        final ArrayList data = response.getData().getDataArray();
                        if (data != null && data.size() > 0) {
                            actionEvents.setValue(new MyReviewViewmodel.ActionReview.ActionShowEmptyData(false));
                            reviews.addAll(data);
                            actionEvents.setValue(new MyReviewViewmodel.ActionReview.ActionNotificationDataChange());
                            loadingState.setValue(Boolean.FALSE);
                            viewModel.loadingMore = false;
                        } else {
                            loadingState.setValue(Boolean.FALSE);
                            actionEvents.setValue(new MyReviewViewmodel.ActionReview.ActionShowEmptyData(true));
                        }
                    } else {
                        actionEvents.setValue(new MyReviewViewmodel.ActionReview.ActionShowEmptyData(true));
                        loadingState.setValue(Boolean.FALSE);
                        messageEvent.setValue(response.getMessage());
                    }
                }
                break;
            }
            // Error handler that clears loadingState before calling handleError2. Branches 6, 8
            // and 10 only call handleError2.
            case 4: {
                final Throwable throwable = (Throwable) value;
                final MyReviewViewmodel viewModel = this.viewModel;
                viewModel.loadingState.setValue(Boolean.FALSE);
                viewModel.handleError2(throwable);
                break;
            }
            // Branches 5, 7, 9 and 11 ignore the value and only turn loadingState on.
            case 5:
                viewModel.loadingState.setValue(Boolean.TRUE);
                break;
            case 6:
                viewModel.handleError2((Throwable) value);
                break;
            case 7:
                viewModel.loadingState.setValue(Boolean.TRUE);
                break;
            case 8:
                viewModel.handleError2((Throwable) value);
                break;
            case 9:
                viewModel.loadingState.setValue(Boolean.TRUE);
                break;
            case 10:
                viewModel.handleError2((Throwable) value);
                break;
            case 11:
                viewModel.loadingState.setValue(Boolean.TRUE);
                break;
            // Any branch above 11 behaves like branch 4 and expects a Throwable.
            default: {
                final Throwable throwable = (Throwable) value;
                final MyReviewViewmodel viewModel = this.viewModel;
                viewModel.loadingState.setValue(Boolean.FALSE);
                viewModel.handleError2(throwable);
                break;
            }
        }
    }

}
