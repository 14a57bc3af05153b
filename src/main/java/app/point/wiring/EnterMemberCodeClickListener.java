/*
 * Click listener that passes a click to EnterMemberCodeFragment's static onResendClick when kind
 * is 0, and to onConfirmClick for any other kind, handing over both the fragment and the clicked
 * view.
 */
package app.point.wiring;

import android.view.View;

import com.brivevex.app.ui.feature.point_system.register_member.enter_code.EnterMemberCodeFragment;

public final class EnterMemberCodeClickListener implements View.OnClickListener {
    public final EnterMemberCodeFragment fragment;
    public final int kind;

    public EnterMemberCodeClickListener(EnterMemberCodeFragment enterMemberCodeFragment, int i) {
        this.kind = i;
        this.fragment = enterMemberCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EnterMemberCodeFragment.onResendClick(this.fragment, view);
                return;
            default:
                EnterMemberCodeFragment.onConfirmClick(this.fragment, view);
                return;
        }
    }
}
