/*
 * RxJava Action that sets one of EditProfileViewModel's loading flags back to false when run.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view;

import io.reactivex.functions.Action;

public final class EditProfileLoadingReset implements Action {

    // Selects which loading flag this action clears
    public final int type;
    public final EditProfileViewModel viewModel;

    public EditProfileLoadingReset(EditProfileViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Type 1 clears getLoading; type 0 and any other value clear getLoading5, the flags
        // EditProfileResultHandler sets true for types 0 to 2.
        switch (type) {
            case 0:
                this.viewModel.getLoading5().setValue(false);
                return;
            case 1:
                this.viewModel.getLoading().setValue(false);
                return;
            default:
                this.viewModel.getLoading5().setValue(false);
                return;
        }
    }
}
