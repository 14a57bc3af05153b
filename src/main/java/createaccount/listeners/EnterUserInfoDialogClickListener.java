/*
 * Routes a dialog item tap to one of three fragment handlers. It passes along the choices array
 * the listener was built with, together with the dialog and the tapped index.
 */
package createaccount.listeners;

import android.content.DialogInterface;

import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoFragment;

// Forwards a dialog item choice to the fragment handler selected by kind.
public final class EnterUserInfoDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EnterUserInfoFragment fragment;
    /**
     * Handed to the handler with the tapped index. Kind 0 selects the personal document handler, 1
     * gender, and any other value occupation.
     */
    public final String[] choices;

    public EnterUserInfoDialogClickListener(EnterUserInfoFragment fragment, String[] choices, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                EnterUserInfoFragment.onPersonalDocItemSelected(this.fragment, this.choices, dialogInterface, i);
                return;
            case 1:
                EnterUserInfoFragment.onGenderSelected(this.fragment, this.choices, dialogInterface, i);
                return;
            default:
                EnterUserInfoFragment.onOccupationSelected(this.fragment, this.choices, dialogInterface, i);
                return;
        }
    }
}
