/*
 * Adapts dialog button clicks to EditProfileFragment's static handlers, passing the fragment,
 * dialog and clicked button index through unchanged.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view;

import android.content.DialogInterface;

public final class EditProfileClickListener implements DialogInterface.OnClickListener {

    // Selects which fragment handler this listener forwards to
    public final int type;
    public final EditProfileFragment fragment;

    public EditProfileClickListener(EditProfileFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only type 0 reaches the update-confirm handler; every other value, including negative
        // ones, falls to the general button handler.
        switch (type) {
            case 0:
                EditProfileFragment.onUpdateDialogConfirm(this.fragment, dialogInterface, i);
                return;
            default:
                EditProfileFragment.onDialogButtonClick(this.fragment, dialogInterface, i);
                return;
        }
    }
}
