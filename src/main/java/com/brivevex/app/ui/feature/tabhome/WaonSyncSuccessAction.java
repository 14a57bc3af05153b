/*
 * Kotlin no-argument function that, when invoked, sets the held view model's actionState to
 * HomeActionState.WaonSyncSuccess and returns Unit.
 */
package com.brivevex.app.ui.feature.tabhome;

public final class WaonSyncSuccessAction
implements kotlin.jvm.functions.Function0 {
    public final HomeViewModel viewModel;

    public WaonSyncSuccessAction(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.actionState.setValue(HomeActionState.WaonSyncSuccess.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
