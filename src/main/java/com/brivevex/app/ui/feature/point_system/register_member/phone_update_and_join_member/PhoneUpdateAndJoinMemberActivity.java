/*
 * Hosts the phone-update-and-join flow in the containerRegister container, starting with
 * EnterPhoneJoinMemberFragment and exposing replaceFragment so hosted fragments can swap screens.
 * The registration request being built lives in the view model and is reached through getMyInfo
 * and setMyInfo, so it outlives those swaps. A back press at the root of the back stack opens a
 * FINISH_REGISTER confirmation dialog instead of leaving. The dialog button callbacks then
 * dismiss, finish, or open the dialer, depending on the dialog type.
 */
package com.brivevex.app.ui.feature.point_system.register_member.phone_update_and_join_member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivevex.app.R;
import com.brivevex.app.databinding.ActivityMembershipUpdatePhoneBinding;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.base.dialog.NoticeDialogListener;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;
import com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member.EnterPhoneJoinMemberFragment;

import app.account.devicetoken.GsonHelper;

public class PhoneUpdateAndJoinMemberActivity extends BaseMVVMActivity<ActivityMembershipUpdatePhoneBinding, PhoneUpdateAndJoinMemberViewModel> implements View.OnFocusChangeListener, NoticeDialogListener {
    // Back button handler, invoked through ClickDispatcher
    public static void handleBackClick(PhoneUpdateAndJoinMemberActivity phoneUpdateAndJoinMemberActivity, View view) {
        if (!phoneUpdateAndJoinMemberActivity.isDoubleClick()) {
            phoneUpdateAndJoinMemberActivity.onBackPressed();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_membership_update_phone;
    }

    public MembershipRegisterRequest getMyInfo() {
        return this.viewModel.myInfo;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        // This runs only on first creation, so a fragment restored by the fragment manager after
        // recreation is kept rather than replaced. It is not put on the back stack, which makes it
        // the root that onBackPressed checks for.
        if (bundle == null) {
            replaceFragment(new EnterPhoneJoinMemberFragment(), false, EnterPhoneJoinMemberFragment.class.getSimpleName(), null);
        }
    }

    @Override
    public void leftDialogButton(DialogFragment dialogFragment, ConfirmDialogHasHeader.TypeDialog typeDialog) {
        ConfirmDialogHasHeader.TypeDialog typeDialog2 = ConfirmDialogHasHeader.TypeDialog.FINISH_REGISTER;
        // For FINISH_REGISTER, this button only dismisses the dialog and the user stays in the
        // flow. For FAILURE_REGISTER, it closes the activity.
        if (typeDialog == typeDialog2) {
            dialogFragment.dismiss();
        }
        if (typeDialog == ConfirmDialogHasHeader.TypeDialog.FAILURE_REGISTER) {
            finish();
        }
    }

    @Override
    public Class<PhoneUpdateAndJoinMemberViewModel> modelClass() {
        return PhoneUpdateAndJoinMemberViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // An empty back stack means the first screen is showing, so leaving needs confirmation.
        // Otherwise the default handling pops the previous fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showRegisterDialog(getResources().getString(R.string.dialog_finish_register_title), getResources().getString(R.string.dialog_finish_register_content), getResources().getString(R.string.dialog_cancel), getResources().getString(R.string.dal_allread_markall), R.drawable.ic_warning, Boolean.TRUE, ConfirmDialogHasHeader.TypeDialog.FINISH_REGISTER);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        // The keyboard is hidden only when a field loses focus; gaining focus does nothing.
        if (!z) {
            hideKeyboard(view);
        }
    }

    public void replaceFragment(Fragment fragment, boolean z, String str, Bundle bundle) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // With z true, back returns to the previous fragment, and onBackPressed skips the exit
        // dialog until the stack empties again.
        if (z) {
            beginTransaction.addToBackStack((String) null);
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // replace removes whatever is in containerRegister before adding; str is the tag used to
        // find the fragment later.
        beginTransaction.replace(R.id.containerRegister, fragment, str);
        beginTransaction.commit();
    }

    @Override
    public void rightDialogButton(DialogFragment dialogFragment, ConfirmDialogHasHeader.TypeDialog typeDialog) {
        ConfirmDialogHasHeader.TypeDialog typeDialog2 = ConfirmDialogHasHeader.TypeDialog.FINISH_REGISTER;
        // On FINISH_REGISTER this button confirms leaving. On FAILURE_REGISTER it opens the dialer
        // prefilled with the contact phone from GsonHelper; ACTION_DIAL does not place the call.
        if (typeDialog == typeDialog2) {
            finish();
        }
        if (typeDialog == ConfirmDialogHasHeader.TypeDialog.FAILURE_REGISTER) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + GsonHelper.getContactInfo().phone));
            startActivity(intent);
        }
    }

    public void setMyInfo(MembershipRegisterRequest membershipRegisterRequest) {
        this.viewModel.myInfo = membershipRegisterRequest;
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        // A tap is ignored when isDoubleClick reports a repeat.
        this.binding.btnBack.setOnClickListener(v -> {
            if (!isDoubleClick()) {
                onBackPressed();
            }
        });
    }

    /**
     * Swaps the notice text for the OTP-sent message. The activity never calls this itself, so
     * hosted fragments call it.
     */
    public void setTextHint() {
        this.binding.tvNotifyUpdate.setText(R.string.OTP_has_been_sent_to_phone);
    }

    public void showRegisterDialog(String str, String str2, String str3, String str4, int i, Boolean bool, ConfirmDialogHasHeader.TypeDialog typeDialog) {
        // Every call shows a new dialog under the same tag, and typeDialog is the value the left
        // and right button callbacks branch on.
        ConfirmDialogHasHeader.getInstance(str, str2, str3, str4, i, bool, typeDialog).show(getSupportFragmentManager(), "ConfirmDialogHasHeader");
    }
}
