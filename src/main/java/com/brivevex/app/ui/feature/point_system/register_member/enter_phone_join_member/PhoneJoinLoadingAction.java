/*
 * Sets the view model's loading flag to match the kind given at construction: kind 0 posts false,
 * and any other kind sets true directly, so one instance serves either the start or the end of a
 * request.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member;

import io.reactivex.functions.Action;

public final class PhoneJoinLoadingAction implements Action {
    public final int kind;
    public final EnterPhoneJoinMemberViewModel viewModel;

    public PhoneJoinLoadingAction(EnterPhoneJoinMemberViewModel enterPhoneJoinMemberViewModel, int i) {
        this.kind = i;
        this.viewModel = enterPhoneJoinMemberViewModel;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            this.viewModel.loading.setValue(Boolean.TRUE);
        } else {
            this.viewModel.loading.postValue(Boolean.FALSE);
        }
    }
}
