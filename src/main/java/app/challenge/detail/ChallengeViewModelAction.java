/*
 * Clears the loading flag on a DetailChallengeViewModel when an RxJava chain finishes.
 */
package app.challenge.detail;

import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeViewModel;

import io.reactivex.functions.Action;

public final class ChallengeViewModelAction implements Action {
    /**
     * Stored per instance but does not change the outcome, since every branch in run() sets
     * loading to FALSE.
     */
    public final int index;
    public final DetailChallengeViewModel viewModel;

    public ChallengeViewModelAction(DetailChallengeViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                viewModel.loading.setValue(Boolean.FALSE);
                return;
            case 1:
                viewModel.loading.setValue(Boolean.FALSE);
                return;
            case 2:
                viewModel.loading.setValue(Boolean.FALSE);
                return;
            case 3:
                viewModel.loading.setValue(Boolean.FALSE);
                return;
            default:
                viewModel.loading.setValue(Boolean.FALSE);
        }
    }
}
