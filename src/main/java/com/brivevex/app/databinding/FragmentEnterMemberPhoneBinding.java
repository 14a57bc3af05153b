/*
 * Gives typed access to six views of the fragment_enter_member_phone layout, among them a phone
 * EditText, a confirm Button, a FrameLayout and an error TextView. The constructor stores each
 * argument in the field of the same name. The static inflate and bind methods create the binding
 * for R.layout.fragment_enter_member_phone.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEnterMemberPhoneBinding extends ViewDataBinding {

    /**
     * Held as a plain TextView, so any subclass-specific methods need a cast.
     */
    public final TextView appCompatTextView4;

    public final Button buttonConfirm;

    public final EditText edtPhone;

    public final FrameLayout flErrorPhone;

    public final ScrollView layoutContainer;

    public final TextView tvErrorPhone;

    /**
     * appCompatTextView4 and tvErrorPhone are both TextView, so swapping them in a subclass call
     * compiles but binds each name to the other view.
     */
    protected FragmentEnterMemberPhoneBinding(DataBindingComponent _bindingComponent, View _root,
            TextView appCompatTextView4,
            Button buttonConfirm,
            EditText edtPhone,
            FrameLayout flErrorPhone,
            ScrollView layoutContainer,
            TextView tvErrorPhone) {
        // Zero observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.appCompatTextView4 = appCompatTextView4;
        this.buttonConfirm = buttonConfirm;
        this.edtPhone = edtPhone;
        this.flErrorPhone = flErrorPhone;
        this.layoutContainer = layoutContainer;
        this.tvErrorPhone = tvErrorPhone;
    }

    public static FragmentEnterMemberPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every other inflate overload ends here, passing DataBindingUtil.getDefaultComponent() when
     * no component is given.
     */
    public static FragmentEnterMemberPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentEnterMemberPhoneBinding>inflateInternal(inflater, R.layout.fragment_enter_member_phone, root, attachToRoot, component);
    }

    public static FragmentEnterMemberPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEnterMemberPhoneBinding bind(View view) {
        return (FragmentEnterMemberPhoneBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_enter_member_phone);
    }
}
