/*
 * Sets the loading flag of an EnterMemberInfoViewModel when run as an RxJava Action. The int given
 * at construction picks the value: kind 0 sets it to true, and every other kind, including
 * negative values and values above 2, sets it to false.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_info;

import io.reactivex.functions.Action;

public final class EnterInfoActionHandler implements Action {
    public final int kind;
    public final EnterMemberInfoViewModel viewModel;

    public EnterInfoActionHandler(EnterMemberInfoViewModel enterMemberInfoViewModel, int i) {
        this.kind = i;
        this.viewModel = enterMemberInfoViewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                this.viewModel.loading.setValue(Boolean.TRUE);
                return;
            case 1:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            case 2:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            default:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
        }
    }
}
