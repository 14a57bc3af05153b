/*
 * Routes clicks to EnterMemberPhoneFragment's static handlers, one listener instance per button:
 * kind 0 goes to onSendOtpClick and any other kind to onCallClick, with the clicked view passed
 * through. Since every non-zero kind reaches the call handler, a new button needs its own case
 * before the default.
 */
package app.point.callbacks;

import android.view.View;

import com.brivevex.app.ui.feature.point_system.register_member.enter_phone.EnterMemberPhoneFragment;

public final class EnterPhoneClickListener implements View.OnClickListener {
    // Selects which fragment callback this instance forwards to
    public final int kind;
    public final EnterMemberPhoneFragment fragment;

    public EnterPhoneClickListener(EnterMemberPhoneFragment enterMemberPhoneFragment, int i) {
        this.kind = i;
        this.fragment = enterMemberPhoneFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        EnterMemberPhoneFragment enterMemberPhoneFragment = this.fragment;
        switch (i) {
            case 0:
                EnterMemberPhoneFragment.onSendOtpClick(enterMemberPhoneFragment, view);
                return;
            default:
                EnterMemberPhoneFragment.onCallClick(enterMemberPhoneFragment, view);
                return;
        }
    }
}
