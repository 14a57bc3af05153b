/*
 * Passes the position of a chosen earn item, together with the fragment given at construction, to
 * MembershipInfoFragment.onEarnItemSelected.
 */
package app.redeem;

import com.brivevex.app.ui.feature.redeem.earnPoint.ChooseItemListener;
import com.brivevex.app.ui.feature.redeem.memberShip.MembershipInfoFragment;

@SuppressWarnings("ALL")
public final class MembershipItemListener implements ChooseItemListener {
    public final MembershipInfoFragment fragment;


    public MembershipItemListener(MembershipInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void chooseItem(int position) {
        MembershipInfoFragment.onEarnItemSelected(this.fragment, position);
    }
}
