/*
 * Handles RxJava callbacks for a DetailChallengeViewModel, with the index choosing the job: some
 * indexes raise the loading flag, some pass a Throwable to handleError, and index 8 processes a
 * target-progress response. For that response it merges the server's progress into
 * challengeTargets, posts the refreshed list, counts completed against total leaf targets into
 * targetProgress, and titles the returned vouchers. When all targets are done, it posts the reward
 * voucher or coin. Every result goes out through the view model's fields; nothing is returned.
 */
package app.challenge.detail;

import com.brivevex.app.R;
import android.util.Pair;

import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.network.lifeStyle.model.Coin;
import com.brivevex.app.network.lifeStyle.model.VoucherTarget;
import com.brivevex.app.network.lifeStyle.model.response.ChallengeTargetProgressResponse;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ChallengeViewModelConsumer implements Consumer {
    /**
     * 0, 2, 4, 7 and values outside 0 to 9 set loading to TRUE; 1, 3, 5, 6 and 9 expect a
     * Throwable; 8 expects a BaseObjectLifeStyleModel. A mismatched argument throws
     * ClassCastException.
     */
    public final int index;
    public final DetailChallengeViewModel viewModel;

    public ChallengeViewModelConsumer(DetailChallengeViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                viewModel.loading.setValue(Boolean.TRUE);
                return;
            case 1:
                viewModel.handleError((Throwable) obj);
                return;
            case 2:
                viewModel.loading.setValue(Boolean.TRUE);
                return;
            case 3:
                viewModel.handleError((Throwable) obj);
                return;
            case 4:
                viewModel.loading.setValue(Boolean.TRUE);
                return;
            case 5:
                viewModel.handleError((Throwable) obj);
                return;
            case 6:
                viewModel.handleError((Throwable) obj);
                return;
            case 7:
                viewModel.loading.setValue(Boolean.TRUE);
                return;
            case 8: {
                BaseObjectLifeStyleModel model = (BaseObjectLifeStyleModel) obj;
                SingleLiveEvent errorMessage = viewModel.messageEvent;
                // A null response is shown as a connection error rather than a server message.
                if (model == null) {
                    errorMessage.setValue(R.string.error_connect_server);
                } else if (model.isSuccess() && model.getData() != null) {
                    ChallengeTargetProgressResponse data = (ChallengeTargetProgressResponse) model.getData();
                    // With no progress list nothing below runs, so no list, progress or reward is
                    // posted for this response.
                    if (data.getProgressTarget() != null) {
                        ArrayList<ChallengeTarget> progressTarget = data.getProgressTarget();
                        // replace targets and their children with the progress returned by the server
                        for (int i = 0; i < viewModel.challengeTargets.size(); i++) {
                            ChallengeTarget target = viewModel.challengeTargets.get(i);
                            // getTargetChildren must not be null here. A target with children is
                            // updated child by child and keeps itself; a target without children
                            // is replaced whole. A null lookup keeps the existing entry.
                            if (target.getTargetChildren().size() > 0) {
                                for (int j = 0; j < target.getTargetChildren().size(); j++) {
                                    ChallengeTarget progress = DetailChallengeViewModel.findTargetById(
                                            target.getTargetChildren().get(j).getId(), progressTarget);
                                    if (progress != null) {
                                        viewModel.challengeTargets.get(i).getTargetChildren().set(j, progress);
                                    }
                                }
                            } else {
                                ChallengeTarget progress = DetailChallengeViewModel.findTargetById(target.getId(), progressTarget);
                                if (progress != null) {
                                    viewModel.challengeTargets.set(i, progress);
                                }
                            }
                        }
                        viewModel.notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
                        viewModel.imageUploadResult.setValue(data.getVoucherError());
                        viewModel.targetList.setValue(viewModel.challengeTargets);
                        // count completed and total targets, children counted one by one
                        int completed = 0;
                        int total = 0;
                        for (int i = 0; i < viewModel.challengeTargets.size(); i++) {
                            ChallengeTarget target = viewModel.challengeTargets.get(i);
                            // A target with both count and minPoint counts as one leaf, and its
                            // children are not looked at; otherwise only its children count.
                            // Example: A (count 5, min 3) and B with children (count 2, min 2) and
                            // (count 0, min 1) give completed 2 and total 3, and B is not marked
                            // complete.
                            if (target.getCount() != null && target.getMinPoint() != null) {
                                if (target.getTarget().equals("upload_image")) {
                                    // -1 as the child index marks a top-level target; children
                                    // pass their own index j.
                                    viewModel.loadUploadedImages(target.getId(), i, -1);
                                }
                                ChallengeTarget current = viewModel.challengeTargets.get(i);
                                if (current.getCount() >= current.getMinPoint()) {
                                    completed++;
                                    // Only ever set to true here; an incomplete target keeps
                                    // whatever flag it already had.
                                    current.setCompleteChallenge(true);
                                }
                                total++;
                            } else {
                                int completedChildren = 0;
                                for (int j = 0; j < target.getTargetChildren().size(); j++) {
                                    if (target.getTargetChildren().get(j).getTarget().equals("upload_image")) {
                                        viewModel.loadUploadedImages(target.getTargetChildren().get(j).getId(), i, j);
                                    }
                                    ChallengeTarget child = target.getTargetChildren().get(j);
                                    if (child.getCount() != null && child.getMinPoint() != null
                                            && child.getCount() >= child.getMinPoint()) {
                                        completedChildren++;
                                        completed++;
                                    }
                                    total++;
                                }
                                // A target with neither count and minPoint nor children gives 0 ==
                                // 0 here, so it is marked complete while adding nothing to total.
                                if (completedChildren == target.getTargetChildren().size()) {
                                    viewModel.challengeTargets.get(i).setCompleteChallenge(true);
                                }
                            }
                        }
                        viewModel.targetProgress.setValue(new Pair<>(completed, total));
                        if (data.getVouchers() != null && data.getVouchers().size() > 0) {
                            ArrayList<VoucherTarget> vouchers = data.getVouchers();
                            // give untitled vouchers the title of the matching target
                            for (int i = 0; i < viewModel.challengeTargets.size(); i++) {
                                ChallengeTarget target = viewModel.challengeTargets.get(i);
                                for (VoucherTarget voucher : vouchers) {
                                    // target.getId() must not be null. Once a voucher has a title,
                                    // later matches skip it, so the first matching target in list
                                    // order names it.
                                    if (target.getId().equals(voucher.getId())
                                            && (voucher.getTitle() == null || voucher.getTitle().isEmpty())) {
                                        voucher.setTitle(target.getTitle());
                                    }
                                }
                                // Children are matched after their parent, so a child id can title
                                // a voucher that its parent did not match.
                                if (target.getTargetChildren().size() > 0) {
                                    for (ChallengeTarget child : target.getTargetChildren()) {
                                        for (VoucherTarget voucher : vouchers) {
                                            if (child.getId().equals(voucher.getId())
                                                    && (voucher.getTitle() == null || voucher.getTitle().isEmpty())) {
                                                voucher.setTitle(child.getTitle());
                                            }
                                        }
                                    }
                                }
                            }
                            // Posted only when the response has at least one voucher.
                            viewModel.joinResult.setValue(vouchers);
                        }
                        // Fires only when completed equals the total number of leaf targets and the
                        // registration info is present and not yet completed. challenge must hold
                        // a value here, or this throws.
                        if (completed == total && data.getVoucher() != null
                                && viewModel.challenge.getValue().getRegistrationInformationChallenge() != null
                                && !viewModel.challenge.getValue().getRegistrationInformationChallenge().getCompleted()) {
                            viewModel.errorState.setValue(data.getVoucher());
                        }
                        // Checked apart from the voucher case above, so one response can post both
                        // a voucher and a coin. With no leaf targets, total is 0 and the completed
                        // test passes as well.
                        if (completed == total && data.getCoin() != null
                                && viewModel.challenge.getValue().getRegistrationInformationChallenge() != null
                                && !viewModel.challenge.getValue().getRegistrationInformationChallenge().getCompleted()) {
                            Coin coin = data.getCoin();
                            // The coin from the response is changed in place to carry the
                            // challenge title before it is posted.
                            coin.setTitle(viewModel.getChallengeTitle());
                            viewModel.loadingState.setValue(coin);
                        }
                    }
                } else {
                    // Reached when isSuccess is false or data is null; the server's message is
                    // shown in both cases.
                    errorMessage.setValue(model.getMessage());
                }
                return;
            }
            case 9:
                viewModel.handleError((Throwable) obj);
                return;
            default:
                viewModel.loading.setValue(Boolean.TRUE);
        }
    }
}
