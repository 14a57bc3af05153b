package com.brivevex.app.ui.base.mvvm;

import androidx.lifecycle.Observer;

import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;
import com.brivevex.app.ui.feature.point_system.register_member.enter_info.EnterMemberInfoFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view.DirectoryFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.RedeemVoucherAdapter;

import java.util.List;

/**
 * One observer class shared by several call sites; caseId decides how target, argument and value
 * are cast, so they must match that case.
 */
public final class MultiCaseObserver implements Observer {
    public final int caseId;
    public final Object target;
    public final Object argument;

    public MultiCaseObserver(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseId) {
            case 0: {
                SingleLiveEvent liveEvent = (SingleLiveEvent) target;
                Observer observer = (Observer) argument;
                // Delivers only if a value is pending, clearing the flag atomically so each event
                // is handled once.
                if (liveEvent.pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
                break;
            }
            case 1: {
                EnterMemberInfoFragment fragment = (EnterMemberInfoFragment) target;
                MembershipRegisterRequest registerRequest = (MembershipRegisterRequest) argument;
                List programsLanguages = (List) value;
                EnterMemberInfoFragment.onRegisterListLoaded(fragment, registerRequest, programsLanguages);
                break;
            }
            // Every caseId other than 0 and 1 lands here and expects a DirectoryFragment, a
            // RedeemVoucherAdapter and a List.
            default: {
                DirectoryFragment fragment = (DirectoryFragment) target;
                RedeemVoucherAdapter adapter = (RedeemVoucherAdapter) argument;
                List data = (List) value;
                DirectoryFragment.updatePointSystemVouchers(fragment, adapter, data);
                break;
            }
        }
    }
}
