/*
 * Runs when a CalculateBmiViewModel request ends and sets its loading flag to false; both kinds do
 * exactly the same thing, so the kind number has no effect.
 */
package com.brivevex.app.ui.feature.lifeStype.health.bmi;

import io.reactivex.functions.Action;

public final class HideLoadingAction implements Action {
    public final int kind;
    public final CalculateBmiViewModel viewModel;

    public HideLoadingAction(CalculateBmiViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            default:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
        }
    }
}
