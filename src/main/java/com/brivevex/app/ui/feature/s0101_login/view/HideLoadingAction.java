/*
 * RxJava Action that sets the view model's loading value to false when run, ending the loading
 * state.
 */
package com.brivevex.app.ui.feature.s0101_login.view;

import io.reactivex.functions.Action;

public final class HideLoadingAction implements Action {

    public final LoginActivityViewModel viewModel;

    public HideLoadingAction(LoginActivityViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.loading.setValue(Boolean.FALSE);

    }
}
