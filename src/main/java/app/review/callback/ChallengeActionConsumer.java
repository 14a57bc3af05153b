/*
 * Shares one Consumer class among several RxJava subscriptions, with action choosing how the
 * received object and the untyped owner are cast and handled. Action 0 reports a review like
 * result to a StoreReviewPresenter's view. Action 1 and the default react to a Disposable by
 * setting loading flags on an EventsViewModel or a ChallengesViewModel. Action 2 merges uploaded
 * image URLs into the matching challenge target of a DetailChallengeViewModel. Each branch casts
 * without checks, so the caller must pair the action with the right owner and event type, or a
 * ClassCastException is thrown.
 */
package app.review.callback;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.response.FavoriteReviewResponse;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeViewModel;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengesViewModel;
import com.brivevex.app.ui.feature.lifeStype.events.EventsViewModel;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StoreReviewPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ChallengeActionConsumer implements Consumer<Object> {
    public final int action;
    public final Object owner;

    /**
     * targetId is a review id in action 0 and a target id in action 2; in action 1 and the default
     * it chooses which loading field is set.
     */
    public final int targetId;

    public ChallengeActionConsumer(int targetId, int action, Object owner) {
        this.action = action;
        this.owner = owner;
        this.targetId = targetId;
    }

    @Override
    public final void accept(Object o) {
        switch (action) {
            case 0: {
                final BaseObjectLifeStyleModel result = (BaseObjectLifeStyleModel) o;
                final StoreReviewPresenter presenter = (StoreReviewPresenter) owner;
                // A successful result with null data counts as a failure and reports the server
                // message.
                if (result.isSuccess() && result.getData() != null) {
                    presenter.view.onLikeReviewSuccess(((FavoriteReviewResponse) result.getData()).isIs_favorited(), targetId);
                } else {
                    presenter.view.onLikeReviewFailed(result.getMessage());
                }
                break;
            }
            case 1: {
                Disposable disposable = (Disposable) o;
                // targetId 1 sets loading, and any other value sets loadingState, both to true.
                if (targetId == 1) {
                    ((EventsViewModel)owner).loading.setValue(true);
                } else {
                    ((EventsViewModel)owner).loadingState.setValue(true);
                }
                break;
            }
            case 2: {
                BaseArrayLifeStyleModel response = (BaseArrayLifeStyleModel) o;
                final DetailChallengeViewModel viewModel = ((DetailChallengeViewModel)owner);

                SingleLiveEvent messageEvent = viewModel.messageEvent;
                // A null response is treated as a connection failure and shows a fixed string
                // resource instead of a server message.
                if (response == null){
                    messageEvent.setValue(R.string.error_connect_server);
                } else if (response.isSuccess()) {
                    final ArrayList uploadedResponse = response.getData().getDataArray();
                    for (int i = 0; i < viewModel.challengeTargets.size(); i++) {
                        // Targets that have children are searched only among their children;
                        // targets without children are matched by their own id.
                        if (viewModel.challengeTargets.get(i).getTargetChildren().size() > 0) {
                            for (int j = 0; j < viewModel.challengeTargets.get(i).getTargetChildren().size(); j++) {
                                if (viewModel.challengeTargets.get(i).getTargetChildren().get(j) != null && viewModel.challengeTargets.get(i).getTargetChildren().get(j).getId() == targetId) {
                                    // On a match, the new URLs are added to those already sent,
                                    // and the pending uploads list is reset to a single null
                                    // entry; the targetList update then republishes the whole
                                    // challengeTargets list.
                                    viewModel.challengeTargets.get(i).getTargetChildren().get(j).getSentImageUrls().addAll(uploadedResponse);
                                    viewModel.challengeTargets.get(i).getTargetChildren().get(j).getUploadedImages().clear();
                                    viewModel.challengeTargets.get(i).getTargetChildren().get(j).getUploadedImages().add(null);
                                    viewModel.targetList.setValue(viewModel.challengeTargets);
                                    // This break leaves only the children loop, so the outer loop
                                    // goes on to later targets; a match on a target without
                                    // children returns at once.
                                    break;
                                }
                            }
                        } else {
                            if (viewModel.challengeTargets.get(i) != null && viewModel.challengeTargets.get(i).getId() == targetId) {
                                viewModel.challengeTargets.get(i).getSentImageUrls().addAll(uploadedResponse);
                                viewModel.challengeTargets.get(i).getUploadedImages().clear();
                                viewModel.challengeTargets.get(i).getUploadedImages().add(null);
                                viewModel.targetList.setValue(viewModel.challengeTargets);
                                return;
                            }
                        }
                    }
                } else {
                    messageEvent.setValue(response.getMessage());
                }
                break;
            }
            default: {
                Disposable disposable = (Disposable) o;
                // targetId 1 sets loading and any other value sets pageLoading.
                if (targetId == 1) {
                    ((ChallengesViewModel)owner).loading.setValue(true);
                } else {
                    ((ChallengesViewModel)owner).pageLoading.setValue(true);
                }
                break;
            }
        }
    }
}
