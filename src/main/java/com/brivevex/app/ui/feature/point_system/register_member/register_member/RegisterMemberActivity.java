/*
 * Hosts the multi-step membership registration flow in one container, starting with
 * EnterMemberInfoFragment. The step indicator is derived from the fragment back-stack depth. The
 * registration request lives in the view model behind getMyInfo and setMyInfo. A pms_field_matched
 * value switches the screen into an update mode that can change the title and show a phone note.
 * It is read from the launching intent or from the arguments of a fragment passed to addFragment,
 * and popping back to the first step resets it. Leaving from the first step requires confirming a
 * dialog, and confirming sets result code 2 before finishing.
 */
package com.brivevex.app.ui.feature.point_system.register_member.register_member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.TrackingScreen;
import com.brivevex.app.databinding.ActivityRegisterMemberBinding;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.base.dialog.NoticeDialogListener;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;
import com.brivevex.app.ui.feature.point_system.register_member.enter_info.EnterMemberInfoFragment;

import app.account.devicetoken.GsonHelper;

import java.util.Objects;

public class RegisterMemberActivity extends BaseMVVMActivity<ActivityRegisterMemberBinding, RegisterMemberViewModel> implements View.OnFocusChangeListener, NoticeDialogListener {
    /**
     * Names the field being updated, where only "phone" and "identification_number" change the UI.
     * It is null when the extra is absent or after resetRegister.
     */
    public String pmsFieldMatched;

    private void initUpdateView(String str) {
        // The phone note shows only for "phone"; any other value, null included, hides it.
        // Objects.equals keeps a null str from throwing.
        if (Objects.equals(str, "phone")) {
            findViewById(R.id.phoneUpdateNote).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.phoneUpdateNote).setVisibility(View.GONE);
        }
        // Only these two values change the title. Other values leave the title as it was, which is
        // why resetRegister restores it explicitly.
        if (Objects.equals(str, "phone") || Objects.equals(str, "identification_number")) {
            this.binding.toolbarTitle.setText(R.string.update_info);
        }
    }

    private void onBackClick(View view) {
        if (!isDoubleClick()) {
            onBackPressed();
        }
    }

    // Back button handler, invoked through ClickDispatcher
    public static void handleBackClick(RegisterMemberActivity activity, View view) {
        // Delegates to onBackClick, so an external dispatch gets the same double-tap guard as the
        // toolbar button.
        activity.onBackClick(view);
    }

    private void resetRegister() {
        // Leaves update mode when going back to the first step by restoring the registration title
        // and clearing the matched field.
        this.binding.toolbarTitle.setText(R.string.register_member_title);
        this.pmsFieldMatched = null;
    }

    public void addFragment(Fragment fragment, boolean z, String str, Bundle bundle) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Unlike replaceFragment, add leaves the current fragment in the container beneath the new
        // one.
        if (z) {
            beginTransaction.addToBackStack((String) null);
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
            // Any bundle re-reads the key. A bundle without pms_field_matched sets the field to
            // null and hides the phone note.
            this.pmsFieldMatched = bundle.getString("pms_field_matched");
            initUpdateView(this.pmsFieldMatched);
        }
        beginTransaction.add(R.id.containerRegister, fragment, str);
        beginTransaction.commit();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_register_member;
    }

    public MembershipRegisterRequest getMyInfo() {
        return this.viewModel.myInfo;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        // Only on first creation, so a restored fragment is kept. The intent extra below is still
        // reapplied every time initView runs.
        if (bundle == null) {
            replaceFragment(new EnterMemberInfoFragment(), false, EnterMemberInfoFragment.class.getSimpleName(), null);
        }
        // Chooses which tracking screen to log from a MallConfigs flag.
        if (MallConfigs.getInstance().isJoinedWaon()) {
            FenvalorManager.trackScreenView(TrackingScreen.waonRegisterScreen);
        } else {
            FenvalorManager.trackScreenView(TrackingScreen.rewardJoinMembershipScreen);
        }
        this.pmsFieldMatched = getIntent().getStringExtra("pms_field_matched");
        initUpdateView(this.pmsFieldMatched);
    }

    @Override
    public void leftDialogButton(DialogFragment dialogFragment, ConfirmDialogHasHeader.TypeDialog typeDialog) {
        ConfirmDialogHasHeader.TypeDialog typeDialog2 = ConfirmDialogHasHeader.TypeDialog.FINISH_REGISTER;
        // For FINISH_REGISTER the dialog is only dismissed. For FAILURE_REGISTER the activity
        // closes.
        if (typeDialog == typeDialog2) {
            dialogFragment.dismiss();
        }
        if (typeDialog == ConfirmDialogHasHeader.TypeDialog.FAILURE_REGISTER) {
            finish();
        }
    }

    @Override
    public Class<RegisterMemberViewModel> modelClass() {
        return RegisterMemberViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // Depth 0 is the first step, so the user is asked before leaving. At depth 1, popping
        // lands on the first step, so update mode is reset before the pop. At depth 2 or more, the
        // fragment just pops.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showRegisterDialog(getResources().getString(R.string.dialog_finish_register_title), getResources().getString(R.string.dialog_finish_register_content), getResources().getString(R.string.dialog_cancel), getResources().getString(R.string.dal_allread_markall), R.drawable.ic_warning, Boolean.TRUE, ConfirmDialogHasHeader.TypeDialog.FINISH_REGISTER);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            resetRegister();
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (!z) {
            hideKeyboard(view);
        }
    }

    public void replaceFragment(Fragment fragment, boolean z, String str, Bundle bundle) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (z) {
            beginTransaction.addToBackStack((String) null);
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        beginTransaction.replace(R.id.containerRegister, fragment, str);
        beginTransaction.commit();
    }

    @Override
    public void rightDialogButton(DialogFragment dialogFragment, ConfirmDialogHasHeader.TypeDialog typeDialog) {
        ConfirmDialogHasHeader.TypeDialog typeDialog2 = ConfirmDialogHasHeader.TypeDialog.FINISH_REGISTER;
        if (typeDialog == typeDialog2) {
            // Result code 2 lets the launching screen recognise a confirmed exit from this dialog;
            // the other finish paths here set no result.
            setResult(2);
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
        // Routing through onBackClick applies both the double-tap guard and the step-aware
        // onBackPressed.
        this.binding.btnBack.setOnClickListener(this::onBackClick);
    }

    public void showRegisterDialog(String str, String str2, String str3, String str4, int i, Boolean bool, ConfirmDialogHasHeader.TypeDialog typeDialog) {
        ConfirmDialogHasHeader.getInstance(str, str2, str3, str4, i, bool, typeDialog).show(getSupportFragmentManager(), "ConfirmDialogHasHeader");
    }

    public void updateLayoutStep() {
        // Depth 0 sets the bar to 0, step 1 active and step 2 inactive. Depth 1 sets 50, step 1
        // complete and step 2 active. Depth 2 sets 100 with both steps complete. Any other depth
        // changes nothing. commit() is asynchronous, so the count reflects only transactions
        // already executed.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            this.binding.progressBar.setProgress(0);
            updateStateLayout(this.binding.tvStep1, 1);
            updateStateLayout(this.binding.tvStep2, 0);
        }
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            this.binding.progressBar.setProgress(50);
            updateStateLayout(this.binding.tvStep1, 2);
            updateStateLayout(this.binding.tvStep2, 1);
        }
        if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
            this.binding.progressBar.setProgress(100);
            updateStateLayout(this.binding.tvStep1, 2);
            updateStateLayout(this.binding.tvStep2, 2);
        }
    }

    public void updateStateLayout(TextView textView, int i) {
        // States are 0 for inactive, 1 for active and 2 for complete, each setting a text colour
        // and a circle background. Other values leave the view unchanged.
        if (i == 0) {
            textView.setTextColor(getResources().getColor(R.color.color_E49FCF));
            textView.setBackgroundResource(R.drawable.ic_circle_inactive);
        }
        if (i == 1) {
            textView.setTextColor(getResources().getColor(R.color.color_C63C98));
            textView.setBackgroundResource(R.drawable.ic_circle_active);
        }
        if (i == 2) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.ic_circle_complete);
        }
    }
}
