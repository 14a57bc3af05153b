/*
 * RxJava action that sets the held view model's loading value to Boolean.FALSE when run. Every
 * kind, known or not, takes the same path, so the kind only tells instances apart.
 */
package com.brivevex.app.ui.feature.tabhome;

import io.reactivex.functions.Action;

public final class HomeViewModelResetAction
implements Action {
    public final int kind;
    /**
     * run reads this view model's loading field directly, so a null view model makes run throw
     * NullPointerException.
     */
    public final HomeViewModel viewModel;

    public HomeViewModelResetAction(int kind, HomeViewModel homeViewModel) {
        this.kind = kind;
        this.viewModel = homeViewModel;
    }

    @Override
    public final void run() {
        // Kinds 0 to 6 and the default branch all write Boolean.FALSE, so a new kind needs no
        // branch of its own unless it should do something different.
        switch (this.kind) {
            default: {
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 6: {
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 5: {
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 4: {
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 3: {
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 2: {
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 1: {
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 0: 
        }
        this.viewModel.loading.setValue(Boolean.FALSE);
    }
}
