/*
 * Acts as one LiveData Observer for several streams, choosing the EnterMemberInfoFragment handler
 * by the index set at construction. Index 1 unboxes a Boolean and passes it to the fragment's
 * showHideLoading. Every index above 3 treats target as a DialogAddress and hands it the emitted
 * List through onAddressesLoaded.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_info;

import androidx.lifecycle.Observer;

import com.brivevex.app.ui.feature.s0200_create_account.DialogAddress;
import com.brivevex.app.ui.feature.tabhome.HomeActionState;

import java.util.List;

public final class EnterMemberInfoObserver
    implements Observer
{
    public final int index;
    public final Object target;

    public EnterMemberInfoObserver(Object target, int index)
    {
        this.index = index;
        this.target = target;
    }

    public final void onChanged(Object obj)
    {
        switch(index)
        {
        case 0:
            EnterMemberInfoFragment.onEnterInfoEvent((EnterMemberInfoFragment)target, (EnterMemberInfoViewModel.EnterInfoEvent)obj);
            return;

        case 1:
        {
            boolean flag = ((Boolean) obj).booleanValue();
            ((EnterMemberInfoFragment)target).showHideLoading(flag);
            return;
        }

        case 2:
            EnterMemberInfoFragment.onLiveDataChanged((EnterMemberInfoFragment)target, obj);
            return;

        case 3:
            EnterMemberInfoFragment.onHomeActionStateChanged((EnterMemberInfoFragment)target, (HomeActionState)obj);
            return;

        // Every index other than 0 to 3 lands here, negatives too, so target must then be a
        // DialogAddress.
        default:
            EnterMemberInfoFragment.onAddressesLoaded((DialogAddress)target, (List)obj);
            return;
        }
    }
}
