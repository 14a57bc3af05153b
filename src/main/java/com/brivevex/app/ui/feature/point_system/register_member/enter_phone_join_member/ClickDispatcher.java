/*
 * Sends clicks from many views through one View.OnClickListener class, choosing the handler by a
 * fixed kind number. Kinds 0 to 6 call static handlers on EnterPhoneJoinMemberFragment, covering
 * province, ward, mall, terms, submit, date picker and gender, each given the stored target and
 * the clicked view. Any other kind treats the target as an AlertDialog and dismisses the OTP
 * dialog.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member;

import android.app.AlertDialog;
import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    private final int kind;
    /**
     * Both a fragment and a dialog can be stored through this shared listener type. The target
     * must match the kind, or the cast in onClick throws ClassCastException.
     */
    private final View.OnCreateContextMenuListener target;

    public ClickDispatcher(View.OnCreateContextMenuListener fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EnterPhoneJoinMemberFragment.openProvinceDialog((EnterPhoneJoinMemberFragment)this.target, view);
                return;
            }
            case 1: {
                EnterPhoneJoinMemberFragment.openWardDialog((EnterPhoneJoinMemberFragment)this.target, view);
                return;
            }
            case 2: {
                EnterPhoneJoinMemberFragment.openSelectMall((EnterPhoneJoinMemberFragment)this.target, view);
                return;
            }
            case 3: {
                EnterPhoneJoinMemberFragment.openTermsAndConditions((EnterPhoneJoinMemberFragment)this.target, view);
                return;
            }
            case 4: {
                EnterPhoneJoinMemberFragment.submitRegistration((EnterPhoneJoinMemberFragment)this.target, view);
                return;
            }
            case 5: {
                EnterPhoneJoinMemberFragment.openDatePicker((EnterPhoneJoinMemberFragment)this.target, view);
                return;
            }
            case 6: {
                EnterPhoneJoinMemberFragment.openGenderDialog((EnterPhoneJoinMemberFragment)this.target, view);
                return;
            }
            default: {
                // Any kind outside 0 to 6 falls here, including negative values.
                EnterPhoneJoinMemberFragment.dismissOtpDialog((AlertDialog)this.target, view);
                return;
            }
        }
    }
}
