/*
 * An RxJava Action that switches off the loading state of an EnterCodeViewModel by setting its
 * loading value to false when run.
 */
package y7;

import com.brivevex.app.ui.feature.s0200_create_account.enter_code.EnterCodeViewModel;

import io.reactivex.functions.Action;

public final class EnterCodeFinallyAction implements Action {
    public final int kind;
    public final EnterCodeViewModel model;

    public EnterCodeFinallyAction(EnterCodeViewModel enterCodeViewModel, int i) {
        this.kind = i;
        this.model = enterCodeViewModel;
    }

    @Override
    public final void run() {
        // Both branches run the same step, so the action sets loading to false whatever kind it
        // was built with, including kinds other than 0.
        switch (this.kind) {
            case 0:
                int i = EnterCodeViewModel.DEFAULT_STATE;
                this.model.loading.setValue(Boolean.FALSE);
                return;
            default:
                int i2 = EnterCodeViewModel.DEFAULT_STATE;
                this.model.loading.setValue(Boolean.FALSE);
                return;
        }
    }
}
