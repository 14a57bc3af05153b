/*
 * Dispatches clicks on the membership screen to MembershipInfoFragment handlers by index: 0 back,
 * 1 more menu, 2 audit history, and every other value earn points. Each handler receives the
 * fragment and the clicked view.
 */
package app.redeem;

import android.view.View;

import com.brivevex.app.ui.feature.redeem.memberShip.MembershipInfoFragment;

@SuppressWarnings("ALL")
public final class MembershipClickListener implements View.OnClickListener {
    public final MembershipInfoFragment fragment;
    public final int index;


    public MembershipClickListener(MembershipInfoFragment fragment, int id) {
        this.index = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Unknown indexes are not rejected; they land on the earn points handler.
        switch (this.index) {
            case 0: {
                MembershipInfoFragment.onBackClicked(this.fragment, view);
                return;
            }
            case 1: {
                MembershipInfoFragment.onMoreMenuClicked(this.fragment, view);
                return;
            }
            case 2: {
                MembershipInfoFragment.onAuditHistoryClicked(this.fragment, view);
                return;
            }
            default: {
                MembershipInfoFragment.onEarnPointsClicked(this.fragment, view);
            }
        }
    }
}
