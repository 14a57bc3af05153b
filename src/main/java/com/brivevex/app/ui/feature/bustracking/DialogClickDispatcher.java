/*
 * Lets one listener class serve dismiss buttons on several screens. The id fixed at construction
 * picks which static handler receives the held dialog and the clicked view. Ids 0 to 3 each select
 * one screen's handler. Any other id, negative ones included, falls through to the
 * InputPhoneNumberDialogFragment handler, so a new case must take an unused number below the
 * default.
 */
package com.brivevex.app.ui.feature.bustracking;

import android.app.AlertDialog;
import android.view.View;

import com.brivevex.app.ui.feature.point_system.register_member.verify_phone_number.VerifyPhoneNumberActivity;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_ELockerFragment;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.inputphone.view.InputPhoneNumberDialogFragment;
import com.brivevex.app.ui.feature.treegame.view.Noti_Game_Fragment;

public final class DialogClickDispatcher implements View.OnClickListener {

    /**
     * Selector read on every click; it never changes after construction.
     */
    public final int id;
    public final AlertDialog dialog;

    public DialogClickDispatcher(AlertDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Exactly one handler runs per click; the choice depends only on id, not on the view that
        // was clicked.
        switch (id) {
            case 0:
                MapsActivity.dismissDialogOnClick(dialog, view);
                break;
            case 1:
                Noti_ELockerFragment.dismissDetailDialog(dialog, view);
                break;
            case 2:
                Noti_Game_Fragment.dismissDialog(dialog, view);
                break;
            case 3:
                VerifyPhoneNumberActivity.dismissDialog(dialog, view);
                break;
            default:
                InputPhoneNumberDialogFragment.dismissOnClick(dialog, view);
                break;
        }
    }
}
