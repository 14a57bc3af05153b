/*
 * An RxJava Action that, when run, sets the given view model's loading LiveData to false.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_enter_code;

import io.reactivex.functions.Action;

public final class EnterCodeLoadingResetAction implements Action {
    public final int type;
    public final EnterCodeViewModel viewModel;

    public EnterCodeLoadingResetAction(EnterCodeViewModel enterCodeViewModel, int i) {
        this.type = i;
        this.viewModel = enterCodeViewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        EnterCodeViewModel enterCodeViewModel = this.viewModel;
        // Every branch, default included, does the same thing, so the type value has no effect on
        // the result.
        switch (this.type) {
            case 0:
                enterCodeViewModel.loading.setValue(Boolean.FALSE);
                break;
            case 1:
                enterCodeViewModel.loading.setValue(Boolean.FALSE);
                break;
            case 2:
                enterCodeViewModel.loading.setValue(Boolean.FALSE);
                break;
            default:
                enterCodeViewModel.loading.setValue(Boolean.FALSE);
                break;
        }
    }
}
