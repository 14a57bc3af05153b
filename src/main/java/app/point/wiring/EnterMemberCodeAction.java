/*
 * Rx Action that sets the loading flag of an EnterMemberCodeViewModel to false when run; kind 0
 * and every other kind do the same thing, so the kind value has no effect on the result.
 */
package app.point.wiring;

import com.brivevex.app.ui.feature.point_system.register_member.enter_code.EnterMemberCodeViewModel;

import io.reactivex.functions.Action;

public final class EnterMemberCodeAction implements Action {
    public final EnterMemberCodeViewModel viewModel;
    public final int kind;

    public EnterMemberCodeAction(EnterMemberCodeViewModel enterMemberCodeViewModel, int i) {
        this.kind = i;
        this.viewModel = enterMemberCodeViewModel;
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
