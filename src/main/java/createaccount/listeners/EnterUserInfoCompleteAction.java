/*
 * Runs as an RxJava Action when a request ends and sets the view model's loading flag to false.
 */
package createaccount.listeners;

import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoViewModel;

import io.reactivex.functions.Action;

// Hides the loading state when a request terminates.
public final class EnterUserInfoCompleteAction implements Action {
    public final int kind;
    public final EnterUserInfoViewModel viewModel;

    public EnterUserInfoCompleteAction(EnterUserInfoViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Every kind, including any value outside 0 to 2, sets loading to false, so the outcome
        // never depends on kind.
        switch (this.kind) {
            case 0:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            case 1:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            default:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
        }
    }
}
