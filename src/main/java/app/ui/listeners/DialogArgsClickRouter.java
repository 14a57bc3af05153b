/*
 * One DialogInterface.OnClickListener that forwards a dialog click to one of eleven static
 * handlers, chosen by kind. The dialog and button index are passed on with target and arg, cast to
 * the types that handler takes. Kinds 0 to 9 are matched explicitly, and any other value reaches
 * the LazyFragment handler. The casts run only when a click arrives, so a target or arg of the
 * wrong type for its kind fails with ClassCastException then, not when the listener is built.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.feature.bustracking.MapsActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.add.AddFanClubActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.fragment.MyReviewFragment;
import com.brivevex.app.ui.feature.lifeStype.fanclub.fragment.ReviewFragment;
import com.brivevex.app.ui.feature.lifeStype.health.profile.ProfileHealthActivity;
import com.brivevex.app.ui.feature.point_system.register_member.enter_info.EnterMemberInfoFragment;
import com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member.EnterPhoneJoinMemberFragment;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.EditProfileFragment;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.view.RegisterKYCFragment;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.viewmodel.RegisterKycViewModel;

import vn.obranix.sdk.basic.lazy.LazyFragment;

public final class DialogArgsClickRouter implements DialogInterface.OnClickListener {

    // Selects which dialog handler this listener dispatches to.
    public final int kind;

    /**
     * The screen or fragment the handler acts on; its class must match the one cast to for kind.
     */
    public final Object target;
    /**
     * Extra data for the handler: a KycError for kind 0, an ApiErrorObj for kind 7, a String for
     * the default, and a String[] of choices for every other kind.
     */
    public final Object arg;

    /**
     * Nothing checks kind here, so any value outside 0 to 9 selects the default handler.
     */
    public DialogArgsClickRouter(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override public void onClick(DialogInterface itface, int which) {
        switch (kind) {
            // For example, kind 3 built with a MyReviewFragment and a String[] calls
            // onCategoryItemPicked. which is the picked item's index for list dialogs, or a
            // DialogInterface.BUTTON_* constant for button clicks.
            case 0: RegisterKYCFragment.onKycErrorRetry((RegisterKYCFragment) target, (RegisterKycViewModel.KycState.KycError) arg, itface, which); return;
            case 1: MapsActivity.requestLocationPermission((MapsActivity) target, (String[]) arg, itface, which); return;
            case 2: AddFanClubActivity.onBranchSelected((AddFanClubActivity) target, (String[]) arg, itface, which); return;
            case 3: MyReviewFragment.onCategoryItemPicked((MyReviewFragment) target, (String[]) arg, itface, which); return;
            case 4: ReviewFragment.bridgeSelectCategory((ReviewFragment) target, (String[]) arg, itface, which); return;
            case 5: EnterMemberInfoFragment.onOptionSelected((EnterMemberInfoFragment) target, (String[]) arg, itface, which); return;
            case 6: EnterPhoneJoinMemberFragment.selectGender((EnterPhoneJoinMemberFragment) target, (String[]) arg, itface, which); return;
            case 7: LoginActivity.onLoginFailedDialogClick((LoginActivity) target, (ApiErrorObj) arg, itface, which); return;
            case 8: EditProfileFragment.onGenderSelected((EditProfileFragment) target, (String[]) arg, itface, which); return;
            case 9: ProfileHealthActivity.dispatchGenderSelected((ProfileHealthActivity) target, (String[]) arg, itface, which); return;
            // Negative kinds also land here, casting target to LazyFragment and arg to String.
            default: LazyFragment.onExplanationClick((LazyFragment) target, (String) arg, itface, which); return;
        }
    }
}
