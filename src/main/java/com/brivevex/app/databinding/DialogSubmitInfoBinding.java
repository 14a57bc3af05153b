/*
 * Holds final references to the views of the dialog_submit_info layout: four text inputs, four
 * error labels, a state image and two text views used as buttons. A concrete subclass supplies
 * them through the protected constructor. The static inflate overloads all reach inflateInternal
 * with this layout, while bind wraps an existing view tree.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSubmitInfoBinding extends ViewDataBinding {

    /**
     * The agree and cancel controls are TextViews rather than Buttons, so callers work with them
     * through the TextView API.
     */
    public final TextView btnAgree;

    public final TextView btnCancel;

    public final EditText edtMall;

    public final EditText etEmail;

    public final EditText etName;

    public final EditText etPhoneNumber;

    public final ImageView imgRedeemState;

    public final TextView tvErrorEmail;

    public final TextView tvErrorMall;

    public final TextView tvErrorName;

    public final TextView tvErrorPhone;

    protected DialogSubmitInfoBinding(DataBindingComponent _bindingComponent, View _root,
            TextView btnAgree,
            TextView btnCancel,
            EditText edtMall,
            EditText etEmail,
            EditText etName,
            EditText etPhoneNumber,
            ImageView imgRedeemState,
            TextView tvErrorEmail,
            TextView tvErrorMall,
            TextView tvErrorName,
            TextView tvErrorPhone) {
        // The 0 means no observable local fields are tracked, so this binding registers no change
        // listeners.
        super(_bindingComponent, _root, 0);
        this.btnAgree = btnAgree;
        this.btnCancel = btnCancel;
        this.edtMall = edtMall;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPhoneNumber = etPhoneNumber;
        this.imgRedeemState = imgRedeemState;
        this.tvErrorEmail = tvErrorEmail;
        this.tvErrorMall = tvErrorMall;
        this.tvErrorName = tvErrorName;
        this.tvErrorPhone = tvErrorPhone;
    }

    public static DialogSubmitInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSubmitInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id passed here is what ties the inflated views to this binding type.
        return ViewDataBinding.<DialogSubmitInfoBinding>inflateInternal(inflater, R.layout.dialog_submit_info, root, attachToRoot, component);
    }

    public static DialogSubmitInfoBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the returned root is detached and the caller must add it
        // to a hierarchy.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSubmitInfoBinding bind(View view) {
        // The view must be the root of an inflated dialog_submit_info layout, and the result is
        // cast to this type.
        return (DialogSubmitInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_submit_info);
    }
}
