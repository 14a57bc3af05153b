/*
 * Lets a fragment act as a java.util.function.Consumer. accept casts both the stored target and
 * the incoming value to the types that the action index expects, then calls that fragment's
 * handler. A mismatched target, value and index pairing therefore fails with ClassCastException
 * when accept runs.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view_waon;

import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucher;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;

import java.util.function.Consumer;

// Forwards the accepted value to a fragment callback chosen by the action index
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FragmentActionConsumer implements Consumer {

    public final int action;
    public final BaseFragment target;

    public FragmentActionConsumer(BaseFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (action) {
            case 0:
                ((WAONVoucherRedeemFragment) target).addVoucherIfAffordable((WAONVoucher) obj);
                return;
            // Any index other than 0 lands here, so the target must be a HomeFragment and the
            // value a String.
            default:
                HomeFragment.onUuidForEvCharing((HomeFragment) target, (String) obj);
                return;
        }
    }
}
