package actions;

import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengesViewModel;
import com.brivevex.app.ui.feature.lifeStype.events.EventsViewModel;

import io.reactivex.functions.Action;

/**
 * Ends the loading state of a list page request. kind 0: EventsViewModel, 1: ChallengesViewModel.
 * Page 1 clears the screen loading flag, later pages the load-more flag.
 */
public final class ChallengeFinallyAction implements Action {
    public final Object owner;
    public final int page;
    public final int kind;

    public ChallengeFinallyAction(Object owner, int page, int kind) {
        this.owner = owner;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            EventsViewModel viewModel = (EventsViewModel) owner;
            if (page == 1) viewModel.loading.setValue(false);
            else viewModel.loadingState.setValue(false);
        } else {
            ChallengesViewModel viewModel = (ChallengesViewModel) owner;
            if (page == 1) viewModel.loading.setValue(false);
            else viewModel.pageLoading.setValue(false);
        }
    }
}
