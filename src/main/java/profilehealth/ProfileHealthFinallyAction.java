/*
 * Used as an Rx finally action: run sets the view model's loading flag to false, so the indicator
 * turned on by ProfileHealthRxCallback types 0 and 3 is cleared whether the request succeeded or
 * failed.
 */
package profilehealth;

import com.brivevex.app.ui.feature.lifeStype.health.profile.ProfileHealthViewModel;

import io.reactivex.functions.Action;

/**
 * Ends the loading state of a health profile request (0: load, 1: save).
 */
public final class ProfileHealthFinallyAction implements Action {
    /**
     * Both fields are public and final and are set only by the constructor.
     */
    public final ProfileHealthViewModel viewModel;
    public final int type;

    public ProfileHealthFinallyAction(ProfileHealthViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void run() {
        viewModel.loading.setValue(Boolean.FALSE);
    }
}
