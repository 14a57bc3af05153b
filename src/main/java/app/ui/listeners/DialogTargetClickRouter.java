/*
 * Forwards a dialog click to a static handler chosen by kind, passing only a target object, the
 * dialog and the button index, with no extra argument. Kinds 4, 5 and 11 skip any handler and only
 * dismiss the dialog. For kind 7 the target is an int[] handed to a RegisterEventActivity handler
 * rather than a screen instance. Target is cast when the click arrives, so a target of the wrong
 * type fails only at that moment.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brivevex.app.common.utils.SimpleScannerActivity;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.create_ticket.CreateTicketActivity;
import com.brivevex.app.ui.feature.bustracking.MapsActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup.ChooseGroupChallengeLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.RegisterEventActivity;
import com.brivevex.app.ui.feature.screen_elocker.view.ELockerFragment;
import com.brivevex.app.ui.feature.screen_ev_charging.view.EvChargingFragment;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.view.RegisterKYCFragment;


import vn.obranix.sdk.basic.location.LazyLocationHelper;

public final class DialogTargetClickRouter implements DialogInterface.OnClickListener {

    // Selects which dialog handler this listener dispatches to.
    public final int kind;

    /**
     * Typed Object because its class depends on kind, and for kind 7 it is not a UI object at all.
     */
    public final Object target;

    /**
     * The target comes before kind here, the reverse of DialogArgsClickRouter's (kind, target,
     * arg) order.
     */
    public DialogTargetClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onClick(DialogInterface itface, int which) {
        switch (kind) {
            case 0: RegisterKYCFragment.retryCreateFormOnError((RegisterKYCFragment) target, itface, which); return;
            case 1: MapsActivity.onErrorDialogOk((MapsActivity) target, itface, which); return;
            case 2: ELockerFragment.handleConfirmExit((ELockerFragment) target, itface, which); return;
            case 3: EvChargingFragment.confirmExit((EvChargingFragment) target, itface, which); return;
            // Kinds 4, 5 and 11 (the Facebook sign-in and image-cropper dialogs of those libraries)
            // have no caller in the app: the libraries answer their own dialogs.
            case 4: case 5: case 11: itface.dismiss(); return;
            case 6: SimpleScannerActivity.onDialogButtonClick((SimpleScannerActivity) target, itface, which); return;
            // The array reference itself is passed on, so the handler and whoever built this
            // listener see the same array contents.
            case 7: RegisterEventActivity.onYearSelected((int[]) target, itface, which); return;
            case 8: CreateTicketActivity.onCameraPermissionConfirmed((CreateTicketActivity) target, itface, which); return;
            case 9: ChooseGroupChallengeLifeStyleActivity.onDialogButtonClick((ChooseGroupChallengeLifeStyleActivity) target, itface, which); return;
            case 10: LazyLocationHelper.onDialogPositive((LazyLocationHelper) target, itface, which); return;
            // Every kind above 11 and every negative kind reaches this case and casts target to
            // DetailChallengeLifeStyleActivity.
            default: DetailChallengeLifeStyleActivity.dispatchCameraPermissionDialog((DetailChallengeLifeStyleActivity) target, itface, which); return;
        }
    }
}
