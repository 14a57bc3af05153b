package app.ui.listeners;

import android.content.DialogInterface;

import com.brivevex.app.ui.feature.changepass_afterlogin.ChangePassAfterLogin;
import com.brivevex.app.ui.feature.migrate_user.MigrateUserActivity;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.view.RegisterKYCFragment;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.update_information.EnterUpdateUserInfoFragment;

/**
 * Routes a dialog button click to one of several static handlers chosen by kind. Each case
 * returns, so exactly one handler runs per click.
 */
public final class KycDialogClickRouter implements DialogInterface.OnClickListener {

    // Selects which dialog handler this listener dispatches to.
    public final int kind;

    public KycDialogClickRouter(int kind) {
        this.kind = kind;
    }

    @Override public void onClick(DialogInterface itface, int which) {
        // Kinds 0 to 28 are mapped explicitly. Any other value, including a negative one, only
        // dismisses, so a wrong kind never throws here.
        switch (kind) {
            case 0: RegisterKYCFragment.dismissUploadError(itface, which); return;
            case 1: RegisterKYCFragment.dismissCameraErrorDialog(itface, which); return;
            case 2: RegisterKYCFragment.dismissProfileError(itface, which); return;
            case 3: RegisterKYCFragment.dismissCreateFormError(itface, which); return;
            case 4: RegisterKYCFragment.dismissKycErrorDialog(itface, which); return;
            case 5: EnterUpdateUserInfoFragment.onDismissDialog(itface, which); return;
            // Kinds 6 to 15, 17 to 20 and 25 to 28 only dismiss the dialog and ignore which, so
            // every button acts the same for them.
            case 6: itface.dismiss(); return;
            case 7: itface.dismiss(); return;
            case 8: itface.dismiss(); return;
            case 9: itface.dismiss(); return;
            case 10: itface.dismiss(); return;
            case 11: itface.dismiss(); return;
            case 12: itface.dismiss(); return;
            case 13: itface.dismiss(); return;
            case 14: itface.dismiss(); return;
            case 15: itface.dismiss(); return;
            case 16: ChangePassAfterLogin.dismissDialog(itface, which); return;
            case 17: itface.dismiss(); return;
            case 18: itface.dismiss(); return;
            case 19: itface.dismiss(); return;
            case 20: itface.dismiss(); return;
            case 21: MigrateUserActivity.dismissDialogOnClick(itface, which); return;
            case 22: MigrateUserActivity.dismissAlertOnClick(itface, which); return;
            case 23: MigrateUserActivity.dismissDialogOnClick(itface, which); return;
            case 24: MigrateUserActivity.dismissAlertOnClick(itface, which); return;
            case 25: itface.dismiss(); return;
            case 26: itface.dismiss(); return;
            case 27: itface.dismiss(); return;
            case 28: itface.dismiss(); return;
            // Any other kind (the member info step's notice, which closes its dialogs itself) only
            // dismisses.
            default: itface.dismiss(); return;
        }
    }
}
