/*
 * Serves as one LiveData Observer class that passes each value to an EnterPhoneJoinMemberFragment
 * handler chosen by a kind number. Kind 0 passes an EnterInfoEvent to handleEnterInfoEvent, kind 1
 * passes a boolean loading flag to showHideLoading, and kind 2 passes the raw value to
 * showErrorMessage. Any other kind casts the value to HomeActionState.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member;

import androidx.lifecycle.Observer;

import com.brivevex.app.ui.feature.tabhome.HomeActionState;

public final class ObserverDispatcher implements Observer {
    private final int kind;
    private final EnterPhoneJoinMemberFragment fragment;

    public ObserverDispatcher(EnterPhoneJoinMemberFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                EnterPhoneJoinMemberFragment.handleEnterInfoEvent(this.fragment, (EnterPhoneJoinMemberViewModel.EnterInfoEvent) value);
                break;
            }

            case 1: {
                // Unboxing a null value here throws NullPointerException, so a kind-1 observer
                // must only receive non-null booleans.
                boolean param = (boolean) value;
                this.fragment.showHideLoading(param);
                break;
            }

            case 2: {
                EnterPhoneJoinMemberFragment.showErrorMessage(this.fragment, value);
                break;
            }

            default: {
                EnterPhoneJoinMemberFragment.handleHomeActionState(this.fragment, (HomeActionState) value);
                break;
            }
        }
    }

}
