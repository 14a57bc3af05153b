/*
 * RxJava Action that clears the view model's loading flag when run. The index picks a branch, but
 * all three branches set loading to false, so the index makes no difference to the result.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.add;

import io.reactivex.functions.Action;

public final class AddFanClubAction implements Action {
    public final int index;
    public final AddFanClubViewModel viewModel;

    public AddFanClubAction(AddFanClubViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        switch (index) {
            case 0: {
                viewModel.loading.setValue(false);
                break;
            }
            case 1: {
                viewModel.loading.setValue(false);
                break;
            }
            default: {
                viewModel.loading.setValue(false);
                break;
            }
        }
    }
}
