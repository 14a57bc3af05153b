/*
 * RxJava Action run when an enter-code request completes, turning the view model's loading flag
 * off. Both branches do the same thing, so the kind passed in does not change the outcome.
 */
package app.listeners.membercode;

import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.enter_code.EnterMemberProfileCodeViewModel;

import io.reactivex.functions.Action;

public final class EnterMemberProfileCodeAction implements Action {

    private final int kind;

    private final EnterMemberProfileCodeViewModel viewModel;

    public EnterMemberProfileCodeAction(EnterMemberProfileCodeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.viewModel.loading.setValue(false);
                return;
            default:
                this.viewModel.loading.setValue(false);
        }
    }
}
