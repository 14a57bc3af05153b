/*
 * Screen for changing the account password. It validates the current, new and confirm fields,
 * sends the old and new values through an EditProfilePresenter, and reacts to the presenter's
 * success or error callback. updatePassword shows the loading indicator before the request, and
 * both callbacks hide it again. A reply with any code other than 901 marks the password as changed
 * and opens a non-cancelable dialog whose button logs out through the injected ILogoutAction. Once
 * that flag is set, going back or pressing cancel also logs out, instead of leaving the screen by
 * clearing the back stack.
 */
package com.brivevex.app.ui.feature.tabmore.change_pass.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.ValidationUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.tabmore.LogoutDialog;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.presenter.EditProfilePresenter;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.presenter.IEditProfilePresenter;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

public class ChangePasswordFragment
        extends BaseFragment
        implements View.OnClickListener, IEditProfilePresenter.View, View.OnFocusChangeListener {

    /**
     * Created in iniView with this fragment as its view, so a change request can only be sent
     * after the views are bound.
     */
    private EditProfilePresenter mPresenter;

    /**
     * Supplied by the creator and used for every logout this screen triggers, from the success
     * dialog and from back after a change.
     */
    private final LogoutDialog.ILogoutAction iLogoutAction;

    TextInputEditText editTextCurrentPass;
    TextInputEditText editTextNewPass;
    TextInputEditText editTextConfirmPass;
    TextView tvErrorUserPassword, tvNewErrorUserPassword, tvConfirmErrorUserPassword;
    Button mBtChangePass;
    Button mBtCancel;

    /**
     * Set only in success for a non-901 reply. After that, back and cancel log out instead of
     * popping the stack.
     */
    private boolean isPasswordChanged = false;

    public ChangePasswordFragment(LogoutDialog.ILogoutAction iLogoutAction) {
        this.iLogoutAction = iLogoutAction;
    }

    /**
     * Reuses the dialog_wifi_activity layout with the change-password success icon and texts. The
     * dialog cannot be cancelled by back or by an outside touch, so its button is the only way
     * out.
     */
    private void showDialogSuccessful() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setCancelable(false);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_wifi_activity, null);

        CircleImageView civ_dialog_wifi = (CircleImageView) dialogView.findViewById(R.id.civ_dialog_wifi);
        TextView tv_dialog_wifi_title = (TextView) dialogView.findViewById(R.id.tv_dialog_wifi_title);
        TextView tv_dialog_wifi_body = (TextView) dialogView.findViewById(R.id.tv_dialog_wifi_body);
        final Button bt_dialog_wifi = (Button) dialogView.findViewById(R.id.bt_dialog_wifi);
        civ_dialog_wifi.setImageResource(R.drawable.ic_wifi_success);
        tv_dialog_wifi_title.setText(R.string.s2000_change_password_success_title);
        tv_dialog_wifi_body.setText(R.string.s2000_change_password_success_message);
        bt_dialog_wifi.setText(R.string.forgot_pass_back_to_login_scr);

        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        bt_dialog_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                iLogoutAction.doLogout();
            }
        });

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_change_pass;
    }

    /**
     * Binds the fields, error labels and buttons from the given root, sets the header text, and
     * wires focus and click listeners to this fragment.
     */
    @Override
    public void iniView(View v) {
        editTextCurrentPass = v.findViewById(R.id.etPassword);
        editTextNewPass = v.findViewById(R.id.etNewPassword);
        editTextConfirmPass = v.findViewById(R.id.etConfirmPassword);

        tvErrorUserPassword = v.findViewById(R.id.tvErrorUserPassword);
        tvNewErrorUserPassword = v.findViewById(R.id.tvNewErrorUserPassword);
        tvConfirmErrorUserPassword = v.findViewById(R.id.tvConfirmErrorUserPassword);

        mBtChangePass = v.findViewById(R.id.btChangePass);
        mBtCancel = v.findViewById(R.id.btCancel);

        setTextHeader(getString(R.string.cp_changepass));
        setTitleBold(false);

        mPresenter = new EditProfilePresenter(this);

        editTextCurrentPass.setOnFocusChangeListener(this);
        editTextNewPass.setOnFocusChangeListener(this);
        editTextConfirmPass.setOnFocusChangeListener(this);

        mBtCancel.setOnClickListener(this);
        mBtChangePass.setOnClickListener(this);
    }

    /**
     * Both paths return false. With a changed password it only triggers logout. Otherwise
     * popBackStack with a null name and the inclusive flag pops every entry on the back stack.
     */
    @Override
    public boolean onBackPressed() {
        if (isPasswordChanged) {
            iLogoutAction.doLogout();
            return false;
        }

        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return false;
    }

    /**
     * Cancel goes through onBackPressed, so after a successful change it logs out just as back
     * does.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btChangePass) {
            updatePassword();
        } else if (v.getId() == R.id.btCancel) {
            onBackPressed();
        }
    }

    /**
     * Hides the soft keyboard whenever one of the three fields loses focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus)
            hideKeyboard(v);
    }

    /**
     * Hides the loading indicator first. A result that is not an ApiObj ends there with no further
     * feedback.
     */
    @Override
    public void success(Object result) {
        DialogUtils.showLoading(getActivity(), false);
        if (result instanceof ApiObj) {
            ApiObj apiObj = (ApiObj) result;
            // Code 901 is treated as a rejected change: the server message is shown and the flag
            // stays false, so the user can try again.
            if (apiObj.code == 901) {
                DialogUtils.showDialogWithTitle(getActivity(),
                        getString(R.string.dialog_title_error),
                        apiObj.getMessage(),
                        getString(R.string.dialog_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            } else {
                isPasswordChanged = true;
                showDialogSuccessful();
            }
        }
    }

    /**
     * Only ApiErrorObj results produce a dialog. None is added while DialogUtils reports one
     * already showing, so a second failure does not stack dialogs.
     */
    @Override
    public void error(Object result) {
        DialogUtils.showLoading(getActivity(), false);
        if (result instanceof ApiErrorObj) {
            if (!DialogUtils.isDialogShowing()) {
                ApiErrorObj apiObj = (ApiErrorObj) result;
                // Status -2 gets the no-internet title, and every other status uses the generic
                // error title, both with the server message.
                if (apiObj.getStatus() == -2) {
                    DialogUtils.showDialogWithTitle(getActivity(),
                            getString(R.string.no_internet),
                            apiObj.getMessage(),
                            getString(R.string.dialog_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    DialogUtils.showDialogWithTitle(getActivity(),
                            getString(R.string.dialog_title_error),
                            apiObj.getMessage(),
                            getString(R.string.dialog_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            }
        }
    }

    /**
     * Checks the fields in order and stops at the first failure. It shows only that field's error
     * and hides the other two with INVISIBLE, so the layout keeps its space. For example, a valid
     * current and new password with a different confirm value shows only the confirm error and
     * sends nothing.
     */
    private void updatePassword() {
        String password = editTextCurrentPass.getText().toString();
        String newPassword = editTextNewPass.getText().toString();
        String confirmPassword = editTextConfirmPass.getText().toString();

        if (!ValidationUtils.isValidPassword(password)) {
            tvErrorUserPassword.setText(R.string.s0200_change_password_message_8_characters);
            tvErrorUserPassword.setVisibility(View.VISIBLE);
            tvNewErrorUserPassword.setVisibility(View.INVISIBLE);
            tvConfirmErrorUserPassword.setVisibility(View.INVISIBLE);
            return;
        } else
            tvErrorUserPassword.setVisibility(View.INVISIBLE);
        if (!ValidationUtils.isValidPassword(newPassword)) {
            tvNewErrorUserPassword.setText(R.string.s0200_change_password_message_8_characters);
            tvErrorUserPassword.setVisibility(View.INVISIBLE);
            tvNewErrorUserPassword.setVisibility(View.VISIBLE);
            tvConfirmErrorUserPassword.setVisibility(View.INVISIBLE);
            return;
        } else
            tvNewErrorUserPassword.setVisibility(View.INVISIBLE);
        // Uses plain equals, so a trailing space in either field counts as a mismatch.
        if (!newPassword.equals(confirmPassword)) {
            tvConfirmErrorUserPassword.setText(R.string.s0200_change_password_message_new_confirm_not_same);
            tvErrorUserPassword.setVisibility(View.INVISIBLE);
            tvNewErrorUserPassword.setVisibility(View.INVISIBLE);
            tvConfirmErrorUserPassword.setVisibility(View.VISIBLE);
            return;
        } else
            tvConfirmErrorUserPassword.setVisibility(View.INVISIBLE);

        // The confirm value is not sent; only the current and new passwords go into the request
        // map, under old_password and new_password.
        DialogUtils.showLoading(getActivity(), true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("old_password", password);
        map.put("new_password", newPassword);
        mPresenter.requestChangePassword(map);
    }
}
